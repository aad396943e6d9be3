/*
 * Pages over a fixed list of fragments supplied by the caller, returning the same instance for a
 * position each time instead of creating a new one. Each page's id is its position.
 */
package com.pritator.hlj.insurance.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MedicalInsuranceTabAdapter(fragmentManager: FragmentManager, private val arrNoticeGroup: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return arrNoticeGroup.size
    }

    override fun getItem(position: Int): Fragment {
        return arrNoticeGroup[position]
    }

    /**
     * Without a call to super, pages that leave the range stay attached rather than being
     * detached.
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
