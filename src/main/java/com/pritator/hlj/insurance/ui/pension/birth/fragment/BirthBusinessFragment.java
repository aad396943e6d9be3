/*
 * Builds the three-page birth insurance view. The tab strip fragment declared at fm_top_tab_title
 * gets its labels from arr_insurance_birth_top_tab_name. A ViewPager gets a tab adapter over the
 * payment, subsidy and medical settlement fragments, in that order. The strip's TabLayout is then
 * bound to that pager.
 */
package com.pritator.hlj.insurance.ui.pension.birth.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritator.hlj.base.base.BaseFragment;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.MedicalInsuranceTabAdapter;
import com.pritator.hlj.insurance.widget.myTopTabLayoutGrayFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class BirthBusinessFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_fragment_normal;
    }

    ViewPager vp_top_tab_content;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        myTopTabLayoutGrayFragment myTopTabLayoutGrayFragment = (com.pritator.hlj.insurance.widget.myTopTabLayoutGrayFragment) getChildFragmentManager().findFragmentById(R.id.fm_top_tab_title);

        myTopTabLayoutGrayFragment.setTopTabNames(getResources().getStringArray(R.array.arr_insurance_birth_top_tab_name));

        vp_top_tab_content = (ViewPager) mView.findViewById(R.id.vp_top_tab_content);

        // A limit of 2 on each side of the current page keeps all three pages retained once
        // created; from page 0, for example, pages 1 and 2 both stay within range.
        vp_top_tab_content.setOffscreenPageLimit(2);

        ArrayList fragments = new ArrayList<>();

        fragments.add(new BirthPaymentFragment());
        fragments.add(new BirthSubsidyFragment());
        fragments.add(new BirthMedicalAccountsFragment());

        MedicalInsuranceTabAdapter tabAdapter = new MedicalInsuranceTabAdapter(getChildFragmentManager(), fragments);
        vp_top_tab_content.setAdapter(tabAdapter);

        // The TabLayout lives in the child fragment's own view, so it is looked up through that
        // fragment's mView rather than this one.
        TabLayout tl_top_tab = (TabLayout) myTopTabLayoutGrayFragment.mView.findViewById(R.id.tl_top_tab);
        tl_top_tab.setupWithViewPager(vp_top_tab_content);
    }
}
