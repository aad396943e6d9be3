package com.pritator.hlj.base.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pritator.hlj.base.R

/**
 * A tab strip over a ViewPager. Subclasses give the tab labels and the pager adapter; the tabs
 * take their labels from [topTabNames] in order.
 */
abstract class BaseTopTabLayoutFragment : BaseFragment() {

    abstract fun topTabNames(): Array<String>

    abstract fun setTabAdapter(): FragmentPagerAdapter

    override fun getLayoutId(): Int {
        return R.layout.base_fragment_top_tab_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val tabLayout = mView.findViewById<View>(R.id.tl_top_tab) as TabLayout
        val viewPager = mView.findViewById<View>(R.id.vp_top_tab_content) as ViewPager
        for (name in topTabNames()) {
            tabLayout.addTab(tabLayout.newTab().setText(name))
        }
        viewPager.adapter = setTabAdapter()
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }
}
