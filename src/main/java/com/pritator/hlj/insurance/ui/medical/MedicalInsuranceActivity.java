/*
 * Hosts the medical insurance detail screen: a titled base activity whose content is a single
 * MedicalInsuranceInfoFragment placed in fragment_container.
 */
package com.pritator.hlj.insurance.ui.medical;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritator.hlj.base.base.BaseActivity;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 医疗保险明细信息
 */
@Route(path = "/insurance/MedicalInsuranceActivity")
public class MedicalInsuranceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_insurance;
    }

    /**
     * Calls the base setup first, then replaces the title with medical_medical_insurance.
     */
    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.medical_medical_insurance);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (savedInstanceState == null) {
            MedicalInsuranceInfoFragment fragment = new MedicalInsuranceInfoFragment();
            // Added only on first creation; a restored fragment is kept by the manager.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
