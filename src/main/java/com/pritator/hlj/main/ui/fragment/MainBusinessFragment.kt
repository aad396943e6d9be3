/*
 * Splits the business icons and names into pages of five, shows each page as a grid inside a
 * swipeable pager, and routes taps on grid cells to screens. A page-change listener records the
 * selected page index and swaps the dot indicator images. One click listener shared by all grids
 * adds the tapped position to that index times the page size to get an overall item number. For
 * that reason, onPageSelected must have run for the visible page before a tap is handled.
 */
package com.pritator.hlj.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.base.BaseFragment
import com.pritator.hlj.base.utils.CommonTools
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.MyViewPager
import com.pritator.hlj.main.R
import com.pritator.hlj.main.adpater.GridViewAdapter
import com.pritator.hlj.main.adpater.ViewPagerAdapter

import kotlin.math.ceil

class MainBusinessFragment : BaseFragment() {
    /**
     * Items per grid page; both the page count and the overall-number arithmetic in the click
     * listener depend on it.
     */
    private val mPageSize: Int = 5
    /**
     * Selected page, written by onPageSelected and read by the click listener; it starts at 0 to
     * match the pager's first page.
     */
    private var mCurrentPageIndex: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_business_grid
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mContext = requireContext()
        val mIconList = CommonTools.getArrayDrawable(mContext, R.array.arr_main_business_icon)
        val mNameList = resources.getStringArray(R.array.arr_main_business_name)
        // Rounds up so a partial last page still gets its own grid, e.g. 12 icons give ceil(12 /
        // 5.0) = 3 pages; an empty icon array gives 0 pages.
        val totalPage = ceil(mIconList.size * 1.0 / mPageSize).toInt()

        val viewPagerList = ArrayList<View>()
        for (i in 0 until totalPage) {
            val grdView = LayoutInflater.from(context).inflate(R.layout.layout_main_business_grid_view, null, false) as GridView
            grdView.adapter = GridViewAdapter(requireContext(), mIconList, mNameList, i, mPageSize)
            // One listener is shared by every grid, so it cannot tell pages apart by position and
            // uses mCurrentPageIndex instead.
            grdView.onItemClickListener = pagingItemClick
            viewPagerList.add(grdView)
        }
        requireView().findViewById<MyViewPager>(R.id.viewPager_main_business).adapter = ViewPagerAdapter(viewPagerList)

        // 圆点指示器
        val ivPoints = arrayOfNulls<ImageView>(totalPage)
        for (i in 0 until totalPage) {
            //循环加入点点
            ivPoints[i] = ImageView(context)
            if (i == 0) {
                //默认选中第一张图片
                ivPoints[i]?.setImageResource(R.drawable.ic_long_line_select)
            } else {
                ivPoints[i]?.setImageResource(R.drawable.ic_long_lint_normal)
            }
            ivPoints[i]?.setPadding(0,10,0,0)
            requireView().findViewById<LinearLayout>(R.id.ll_viewPager_main_business_points).addView(ivPoints[i])
        }
        // The dots are built and kept in step with page changes, but the row holding them is
        // hidden, so they never show.
        requireView().findViewById<LinearLayout>(R.id.ll_viewPager_main_business_points).visibility = View.GONE

        requireView().findViewById<MyViewPager>(R.id.viewPager_main_business).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            /**
             * 滑动到某页面监听
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                /**
                 * 滑动到某页面,调整该页面指示器图片
                 */
                mCurrentPageIndex = position
                for (i in 0 until totalPage) {
                    if (i == position) {
                        //图片选中
                        ivPoints[i]?.setImageResource(R.drawable.ic_long_line_select)
                    } else {
                        //图片未选
                        ivPoints[i]?.setImageResource(R.drawable.ic_long_lint_normal)
                    }
                }
            }
        })
    }

    /**
     * 点击监听
     */
    private var pagingItemClick = AdapterView.OnItemClickListener { parent, view, position, id ->
        when (mCurrentPageIndex * mPageSize + position) {
            // Overall item number, e.g. a tap at position 2 on the second page gives 1 * 5 + 2 =
            // 7, which falls through to the toast.
            0 -> {
                ARouter.getInstance().build("/card/TransparentActivity").navigation()
            }
            1 -> {
                // 发卡进程查询
                ARouter.getInstance().build("/card/CardScheduleQueryActivity").navigation()
            }
            2 -> {
                // 定点医院查询
                ARouter.getInstance().build("/insurance/ThreeHospitalsActivity").navigation()
            }
            3 -> {
                // 个账结余查询
                ARouter.getInstance().build("/insurance/MedicalBalanceActivity").navigation()
            }
            4 -> {
                // 慢病药品备案查询
                ARouter.getInstance().build("/insurance/DruglistActivity").navigation()
            }
            else -> {
                // Any overall number above 4, which covers every cell beyond the first page, shows
                // the under-development tip.
                ToastUtils.showGravityLongToast(requireContext(), getString(R.string.base_tip_functional_development))
            }
        }
    }


}
