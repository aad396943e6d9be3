/*
 * Hosts four tabbed child list fragments in a ViewPager, with a TabLayout found inside a separate
 * child fragment by id. Tab names come from a string array, and pages come from the fragment list
 * in the order they are added. The array and the list must therefore stay in the same order.
 */
package com.pritator.hlj.insurance.ui.pension.injure.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritator.hlj.base.base.BaseFragment;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.MedicalInsuranceTabAdapter;
import com.pritator.hlj.insurance.widget.myTopTabLayoutGrayFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 伤残经办
 */
public class InjureBusinessFragment extends BaseFragment {
    ViewPager vp_top_tab_content;
    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_fragment_normal;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //绑定顶部自定义标签布局
        myTopTabLayoutGrayFragment topTabLayoutGrayFragment = (myTopTabLayoutGrayFragment) getChildFragmentManager().findFragmentById(R.id.fm_top_tab_title);

        //设置顶部Tab导航的标题名字
        topTabLayoutGrayFragment.setTopTabNames(getResources().getStringArray(R.array.arr_insurance_injure_top_tab_name));

        vp_top_tab_content = (ViewPager) mView.findViewById(R.id.vp_top_tab_content);

        //功能：设置当前View的ViewPager实现为预加载
        vp_top_tab_content.setOffscreenPageLimit(4);

        ArrayList fragmentsList = new ArrayList<>();
        //伤残确认
        fragmentsList.add(new AffirmFragment());
        //缴费信息
        fragmentsList.add(new PaymentFragment());
        //待遇信息
        fragmentsList.add(new ProvidesSalaryFragment());
        //医疗费用
        fragmentsList.add(new MedicalAccountsFragment());

        MedicalInsuranceTabAdapter fragmentPagerAdapter = new MedicalInsuranceTabAdapter(getChildFragmentManager(), fragmentsList);
        vp_top_tab_content.setAdapter(fragmentPagerAdapter);

        //绑定顶部标签布局
        TabLayout tabLayout = (TabLayout) topTabLayoutGrayFragment.mView.findViewById(R.id.tl_top_tab);
        // Called after setAdapter so the tabs can be built from the populated pager, and tab taps
        // and swipes stay in step.
        tabLayout.setupWithViewPager(vp_top_tab_content);

    }
}
