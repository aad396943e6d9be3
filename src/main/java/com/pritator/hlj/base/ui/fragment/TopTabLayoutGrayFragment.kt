package com.pritator.hlj.base.ui.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.pritator.hlj.base.R
import com.pritator.hlj.base.base.BaseFragment

/**
 * A grey tab strip (tl_top_tab) that a screen places above its pages; the screen names the tabs
 * with [setTopTabNames] and ties the strip to its ViewPager.
 */
open class TopTabLayoutGrayFragment : BaseFragment() {

    private var topTabNames: Array<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.base_fragment_top_tab_gray
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTopTabNames()
        // setupWithViewPager rebuilds the tabs from the pager's titles and then selects one; the
        // screens' pagers give no titles, so the tabs take the names again.
        (mView.findViewById<View>(R.id.tl_top_tab) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val names = topTabNames ?: return
                val tabLayout = tab.parent ?: return
                for (i in 0 until minOf(names.size, tabLayout.tabCount)) {
                    val each = tabLayout.getTabAt(i)
                    if (each != null && each.text.isNullOrEmpty()) each.text = names[i]
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun setTopTabNames(names: Array<String>) {
        topTabNames = names
        if (view != null) {
            showTopTabNames()
        }
    }

    private fun showTopTabNames() {
        val names = topTabNames ?: return
        val tabLayout = mView.findViewById<View>(R.id.tl_top_tab) as TabLayout
        tabLayout.removeAllTabs()
        for (name in names) {
            tabLayout.addTab(tabLayout.newTab().setText(name))
        }
    }
}
