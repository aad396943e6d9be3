/*
 * Builds the information tab page: the tab titles come from one string array, while the pager
 * adapter is built from a separate notice-group array handed to InformationTabAdapter.
 */
package com.pritator.hlj.information

import androidx.fragment.app.FragmentPagerAdapter
import com.pritator.hlj.base.base.BaseTopTabLayoutFragment
import com.pritator.hlj.information.adapter.InformationTabAdapter

/**
 * 信息公开
 */
class InfoMainFragment : BaseTopTabLayoutFragment(){

    override fun topTabNames(): Array<String> {
        return resources.getStringArray(R.array.arr_info_top_tab_name)
    }

    override fun setTabAdapter(): FragmentPagerAdapter {
        val arrTabName = resources.getStringArray(R.array.arr_info_notice_group)
        return InformationTabAdapter(childFragmentManager,arrTabName);
    }

}
