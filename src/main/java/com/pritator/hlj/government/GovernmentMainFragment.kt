/*
 * Supplies the top tab bar's content: tab names come from one string array, and
 * GovernmentTabAdapter builds one page per entry of a parallel notice-code array.
 */
package com.pritator.hlj.government

import androidx.fragment.app.FragmentPagerAdapter

import com.pritator.hlj.base.base.BaseTopTabLayoutFragment
import com.pritator.hlj.government.adapter.GovernmentTabAdapter

class GovernmentMainFragment : BaseTopTabLayoutFragment() {

    /**
     * 设置tab名称
     */
    override fun topTabNames(): Array<String> {
        return resources.getStringArray(R.array.arr_government_tab_name)
    }

    /**
     * 设置tabAdapter
     */
    override fun setTabAdapter(): FragmentPagerAdapter {
        val arrCode = resources.getStringArray(R.array.arr_government_notice_code)
        return GovernmentTabAdapter(childFragmentManager, arrCode)
    }
}
