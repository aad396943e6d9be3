/*
 * Builds one pager page per string in the array, each a new InfoListFragment with that string as
 * its noticeGroup. The page count is the array size, and each page's id is its position.
 */
package com.pritator.hlj.information.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pritator.hlj.government.InfoListFragment

class InformationTabAdapter(fragmentManager: FragmentManager, private val arrNoticeGroup: Array<String>) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return arrNoticeGroup.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = InfoListFragment()
        fragment.noticeGroup = arrNoticeGroup[position]
        return fragment
    }

    /**
     * Not calling super means a page that scrolls out of range is never detached, so its fragment
     * stays alive.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages are kept; the fragment is not destroyed
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

}
