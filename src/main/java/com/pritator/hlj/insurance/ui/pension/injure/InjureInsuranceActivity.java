/*
 * Hosts the work-injury insurance screen: it supplies the layout and title, then adds an
 * InjureBusinessFragment into fragment_container from initView. In onCreate it reads the login
 * bean cached in the local file "user_info" into the static loginBean inherited from
 * MyBaseActivity, and onDestroy clears it again. Any code that reads that static field sees this
 * activity's copy only between those two callbacks.
 */
package com.pritator.hlj.insurance.ui.pension.injure;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseActivity;
import com.pritator.hlj.insurance.ui.pension.injure.fragment.InjureBusinessFragment;
import com.pritator.hlj.login.bean.UserLoginEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 工伤保险
 */
@Route(path = "/insurance/InjureInsuranceActivity")
public class InjureInsuranceActivity extends MyBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_injure;
    }

    @Override
    public void setTitleBar(@NotNull TitleBar headBar) {
        // The base title bar setup runs first so that the title set next is not overwritten.
        super.setTitleBar(headBar);
        headBar.setTitle(R.string.insurance_injure);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        InjureBusinessFragment injureBusinessFragment = new InjureBusinessFragment();
        // A fresh fragment instance is added only when the container does not already hold one.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, injureBusinessFragment)
                .commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the cached object is a LoginBean, and a different type would throw
        // here.
        loginBean = (UserLoginEntity.LoginBean) DataCache2LocalFileHelper.loadSerializedObject(InjureInsuranceActivity.this, "user_info");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is static, so this clears it for every MyBaseActivity and for fragments that
        // read it later.
        loginBean = null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
