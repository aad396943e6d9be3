/*
 * Builds a long page of five stacked sections plus a footer and links a TabLayout to it, so that
 * picking a tab smooth-scrolls to the matching section. One lazily created instance holds the
 * views, offsets and flags, so every caller shares the same state. initScrollView must run first
 * because it assigns the lateinit views; calculateItemViewHeight must run after layout, or the
 * offsets are wrong or the views are unassigned. A flag is set true by touches on the wrapper and
 * false by touches on the scroll view, and it decides whether a tab selection causes a scroll.
 */
package com.pritator.hlj.service.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.google.android.material.tabs.TabLayout
import com.pritator.hlj.base.widget.ObservableScrollView
import com.pritator.hlj.service.R

import kotlin.LazyThreadSafetyMode

class ObservableScrollTool private constructor() {


    companion object {
        /**
         * The property's default getter would be named getInstance and clash with the function
         * below, so it is renamed instanceValue for Java callers.
         */
        @get:JvmName("instanceValue")
        val instance: ObservableScrollTool by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ObservableScrollTool() }
        fun getInstance(): ObservableScrollTool = instance
    }

    //卡证服务层
    lateinit var cardView: ViewGroup
    //电子证照层
    lateinit var electronicView: ViewGroup
    //社会保险层
    lateinit var ssView: ViewGroup
    //便民应用层
    lateinit var convenientView: ViewGroup
    //政府服务层
    lateinit var governmentView: ViewGroup
    //尾部视图
    private var endView: View? = null
    //尾部视图高度
    var endViewHeight = 0

    //电子证照层距离顶部的距离
    var electronicFloorVgPositionDistance = 0
    //社会保险层距离顶部的距离
    var ssFloorVgPositionDistance = 0
    //便民应用层距离顶部的距离
    var convenientFloorVgPositionDistance = 0
    //政府服务层距离顶部的距离
    var governmentFloorVgPositionDistance = 0
    //当前所处位置
    var currentPosition: Int = 0
    //Tab使用InterceptTouchEvent标志
    var tabInterceptTouchEventTag: Boolean = true


    /**
     * The views are inflated without a parent, so addView gives them the container's default
     * layout params instead of any root params in their XML.
     */
    fun initScrollView(context: Context, llContainer: LinearLayout) {
        cardView = LayoutInflater.from(context).inflate(R.layout.item_floor_view, null) as ViewGroup
        electronicView = LayoutInflater.from(context).inflate(R.layout.item_floor_view, null) as ViewGroup
        ssView = LayoutInflater.from(context).inflate(R.layout.item_floor_view, null) as ViewGroup
        convenientView = LayoutInflater.from(context).inflate(R.layout.item_floor_view, null) as ViewGroup
        governmentView = LayoutInflater.from(context).inflate(R.layout.item_floor_view, null) as ViewGroup
        endView = LayoutInflater.from(context).inflate(R.layout.layout_floor_end_view, null) as ViewGroup

        llContainer.addView(cardView)
        llContainer.addView(electronicView)
        llContainer.addView(ssView)
        llContainer.addView(convenientView)
        llContainer.addView(governmentView)
        llContainer.addView(endView)
        // INVISIBLE hides the footer but keeps its space, so it is still measured and
        // calculateItemViewHeight can read its height.
        endView?.visibility = View.INVISIBLE
    }


    fun initScrollTabListeners(flWrapper: FrameLayout, tabLayout: TabLayout, scrollView: ObservableScrollView) {

        // Returning false lets the touch continue to its normal handling; the listener only marks
        // that the next tab change comes from the user.
        flWrapper.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                tabInterceptTouchEventTag = true
                return false
            }
        })


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentPosition = tab.position
                // When the last touch was on the scroll view, the selection is only recorded and
                // no scroll starts.
                if (!tabInterceptTouchEventTag) return
                scrollView.computeScroll()
                when (currentPosition) {
                    // Positions outside 0 to 4 match no branch and do not scroll. For example,
                    // with an electronic offset of 600, tab 1 scrolls to y = 600.
                    0 -> scrollView.smoothScrollTo(0, 0)
                    1 -> scrollView.smoothScrollTo(0, electronicFloorVgPositionDistance)
                    2 -> scrollView.smoothScrollTo(0, ssFloorVgPositionDistance)
                    3 -> scrollView.smoothScrollTo(0, convenientFloorVgPositionDistance)
                    4 -> scrollView.smoothScrollTo(0, governmentFloorVgPositionDistance)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // Touching the content clears the flag, so tab selections made while the page scrolls do
        // not trigger a scroll.
        scrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                tabInterceptTouchEventTag = false
                return false
            }
        })
    }


    /**
     * Converts each section's on-screen top into an offset from the card section's top, so the
     * values do not depend on where the page sits on screen. For example, card at 300 and social
     * insurance at 1500 give ssFloorVgPositionDistance = 1200. The card section needs no field
     * because its offset is always zero.
     */
    fun calculateItemViewHeight() {
        val cardLocations = IntArray(2)
        val electronicLocations = IntArray(2)
        val ssLocations = IntArray(2)
        val convenientLocations = IntArray(2)
        val governmentLocations = IntArray(2)
        cardView.getLocationOnScreen(cardLocations)
        electronicView.getLocationOnScreen(electronicLocations)
        ssView.getLocationOnScreen(ssLocations)
        convenientView.getLocationOnScreen(convenientLocations)
        governmentView.getLocationOnScreen(governmentLocations)

        val cardViewTopPosition = cardLocations[1]
        val electronicViewTopPosition = electronicLocations[1]
        val ssViewTopPosition = ssLocations[1]
        val convenientViewTopPosition = convenientLocations[1]
        val governmentViewTopPosition = governmentLocations[1]

        electronicFloorVgPositionDistance = electronicViewTopPosition - cardViewTopPosition
        ssFloorVgPositionDistance = ssViewTopPosition - cardViewTopPosition

        convenientFloorVgPositionDistance = convenientViewTopPosition - cardViewTopPosition
        governmentFloorVgPositionDistance = governmentViewTopPosition - cardViewTopPosition

        // A zero measured height, as before layout, leaves the previous endViewHeight in place.
        if (endView?.measuredHeight != 0) endViewHeight = endView!!.measuredHeight
    }

}
