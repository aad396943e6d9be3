/*
 * Builds a three-tab screen for consumption, reimbursement and payment records. The tab names come
 * from a string array given to a header fragment that is declared in the layout. The pages sit in
 * a ViewPager backed by MedicalInsuranceTabAdapter, and the TabLayout inside the header is bound
 * to that pager.
 */
package com.pritator.hlj.insurance.ui.medical;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritator.hlj.base.base.BaseFragment;
import com.pritator.hlj.base.ui.fragment.TopTabLayoutGrayFragment;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.MedicalInsuranceTabAdapter;
import com.pritator.hlj.insurance.ui.medical.fragment.MedicalPaymentInfoFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 医疗保险信息统计
 */
public class MedicalInsuranceInfoFragment extends BaseFragment {

    ViewPager vp_top_tab_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_insurance_fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Found by id in the child fragment manager, so the layout must declare a
        // TopTabLayoutGrayFragment under fm_top_tab_title; otherwise the cast or the next call
        // fails.
        TopTabLayoutGrayFragment fm_top_tab_title = (TopTabLayoutGrayFragment) getChildFragmentManager().findFragmentById(R.id.fm_top_tab_title);
        fm_top_tab_title.setTopTabNames(getResources().getStringArray(R.array.arr_medical_insurance_top_tab_name));
        vp_top_tab_content = mView.findViewById(R.id.vp_top_tab_content);
        // With a limit of 1, one page on each side of the current page is kept alive.
        vp_top_tab_content.setOffscreenPageLimit(1);
        ArrayList fragmentList = new ArrayList<>();
        fragmentList.add(new MedicalConsumptionInformationFragment());//消费信息
        fragmentList.add(new MedicalReimbursementInfoFragment());//报销信息
        fragmentList.add(new MedicalPaymentInfoFragment());//缴费信息
        MedicalInsuranceTabAdapter adapter = new MedicalInsuranceTabAdapter(getChildFragmentManager(), fragmentList);
        vp_top_tab_content.setAdapter(adapter);
        // The TabLayout is taken from the header fragment's own view, so that view must already
        // exist when initView runs.
        TabLayout topTabLayout = fm_top_tab_title.mView.findViewById(R.id.tl_top_tab);
        topTabLayout.setupWithViewPager(vp_top_tab_content);
    }
}
