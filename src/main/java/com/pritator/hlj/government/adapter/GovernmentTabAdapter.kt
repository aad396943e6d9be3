/*
 * Builds one GovernmentInfoFragment for each notice code and hands it the code at its position;
 * the page count equals the size of the code array.
 */
package com.pritator.hlj.government.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pritator.hlj.government.GovernmentInfoFragment

class GovernmentTabAdapter(fragmentManager: FragmentManager, private var arrNoticeCode: Array<String>) : FragmentPagerAdapter(fragmentManager) {
    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

    /**
     * Ids equal positions, so the fragment manager finds each stored page by its index.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): Fragment {
        val governmentInfoFragment = GovernmentInfoFragment()
        governmentInfoFragment.setNoticeCode(arrNoticeCode[position])
        return governmentInfoFragment
    }

    override fun getCount(): Int {
        return arrNoticeCode.size
    }

    /**
     * Leaving out the super call keeps pages attached after they scroll away, so each page keeps
     * its loaded state.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // do not destroy any view
    }
}
