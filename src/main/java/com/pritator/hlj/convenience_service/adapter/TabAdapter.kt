/*
 * Serves a fixed list of fragments to a view pager by index and gives no page titles. Pages are
 * never torn down, so each fragment stays attached once it has been created.
 */
package com.pritator.hlj.convenience_service.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabAdapter(fragmentManager: FragmentManager, private var arrNoticeGroup: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {

        return arrNoticeGroup[position]//展示第几个fragment
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

    override fun getCount(): Int {
        return arrNoticeGroup.size
    }

    /**
     * This is empty, so pages scrolled out of range are not detached.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
