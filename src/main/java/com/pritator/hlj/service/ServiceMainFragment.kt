/*
 * Builds a service screen: a tab bar above a scroll view holding five content sections, each
 * filled from resource arrays. It shares state with the ObservableScrollTool singleton, which
 * holds the section views, the per-section scroll distances and the current tab index. Scroll
 * callbacks compare y with those distances to pick the tab. Section heights are computed by
 * calculateItemViewHeight once, 300 ms after the first resume, and scroll callbacks are ignored
 * while the tool's tabInterceptTouchEventTag is set.
 */
package com.pritator.hlj.service

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.pritator.hlj.base.base.BaseFragment
import com.pritator.hlj.base.widget.ObservableScrollView
import com.pritator.hlj.service.tools.ObservableScrollTool
import com.pritator.hlj.service.tools.loadItemContent
import com.pritator.hlj.service.tools.loadTabView

class ServiceMainFragment : BaseFragment(), ObservableScrollView.ScrollViewListener {

    var TAG: String? = "滑动"

    private lateinit var tlTopTabView: TabLayout
    /**
     * True until the first onResume, so the delayed height calculation runs once per fragment
     * instance.
     */
    private var firstAlreadyInflated = true

    /**
     * Header view that is resized to the status bar height on every resume.
     */
    private lateinit var scrollHandView: View

    override fun getLayoutId(): Int {
        return com.pritator.hlj.base.R.layout.layout_observable_tab_scroll_view
    }

    override fun initView(savedInstanceState: Bundle?) {
        tlTopTabView = mView.findViewById(com.pritator.hlj.base.R.id.tl_observable_scroll_tab)
        val arrTab = resources.getStringArray(R.array.arr_service_tab_name)

        scrollHandView = mView.findViewById(com.pritator.hlj.base.R.id.scroll_head_view)
        val llContainer = mView.findViewById<LinearLayout>(com.pritator.hlj.base.R.id.ll_container)
        val flWrapper = mView.findViewById<FrameLayout>(com.pritator.hlj.base.R.id.fl_wrapper)
        val osvScrollView = mView.findViewById<ObservableScrollView>(com.pritator.hlj.base.R.id.osv_scroll_view)

        // context!! throws if the fragment is detached; tabs must exist before getTabAt is used
        // below.
        loadTabView(context!!, arrTab, tlTopTabView)
        // The section views passed to loadItemContent below are read from the tool after this
        // call.
        ObservableScrollTool.getInstance().initScrollView(context!!, llContainer)
        // Registers this fragment so scrolling drives tab selection through onScrollChanged.
        osvScrollView.setScrollViewListener(this)
        ObservableScrollTool.getInstance().initScrollTabListeners(
            flWrapper,
            tlTopTabView,
            osvScrollView
        )

        // Restores the tab stored in the shared currentPosition; ?. skips it when no tab has that
        // index.
        tlTopTabView.getTabAt(ObservableScrollTool.getInstance().currentPosition)?.select()

        // Sections are filled in the order of tab indices 0 to 4, which onScrollChanged relies on.
        // Each call gets a title, colour, two side drawables and icon, title, tip and router
        // arrays.
        loadItemContent(
            context!!, ObservableScrollTool.getInstance().cardView,
            R.string.service_tab_01, R.color.c_8fc31f, R.drawable.ic_red_left, R.drawable.ic_red_right,
            R.array.arr_service_card_icon, R.array.arr_service_card_title, R.array.arr_service_card_tip, R.array.arr_service_card_router
        )

        loadItemContent(
            context!!, ObservableScrollTool.getInstance().electronicView,
            R.string.service_tab_02, R.color.c_2358ff, R.drawable.ic_blue_left, R.drawable.ic_blue_right,
            R.array.arr_service_electronic_icon2, R.array.arr_service_electronic_title2, R.array.arr_service_electronic_tip2, R.array.arr_service_electronic_router
        )

        loadItemContent(
            context!!, ObservableScrollTool.getInstance().ssView,
            R.string.service_tab_03, R.color.c_00c3c5, R.drawable.ic_green_left, R.drawable.ic_green_right,
            R.array.arr_service_ss_icon, R.array.arr_service_ss_title, R.array.arr_service_ss_tip, R.array.arr_service_ss_router
        )

        loadItemContent(
            context!!, ObservableScrollTool.getInstance().convenientView,
            R.string.service_tab_04, R.color.c_ac59f7, R.drawable.ic_purple_left, R.drawable.ic_purple_right,
            R.array.arr_service_convenient_icon, R.array.arr_service_convenient_title, R.array.arr_service_convenient_tip, R.array.arr_service_convenient_router
        )

        loadItemContent(
            context!!, ObservableScrollTool.getInstance().governmentView,
            R.string.service_tab_05, R.color.c_f19d36, R.drawable.ic_yellow_left, R.drawable.ic_yellow_right,
            R.array.arr_service_government_icon, R.array.arr_service_government_title, R.array.arr_service_government_tip, R.array.arr_service_government_router
        )

    }

    /**
     * Maps the vertical offset to a tab index: e.g. a y between the electronic and ss distances
     * gives index 1.
     */
    override fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        val tools = ObservableScrollTool.getInstance()
        // While the tool's intercept flag is set, auto-selection is skipped so it does not compete
        // with the tab listener.
        if (tools.tabInterceptTouchEventTag) {
            Log.d(TAG, "TAB滑动")
            return
        }
        // 自动切换tab位置
        if (y < tools.electronicFloorVgPositionDistance) {
            tools.currentPosition = 0
        } else if (y < tools.ssFloorVgPositionDistance) {
            tools.currentPosition = 1
        } else if (y < tools.convenientFloorVgPositionDistance) {
            tools.currentPosition = 2
        } else if (y < tools.governmentFloorVgPositionDistance) {
            val view: View = scrollView.getChildAt(0)
            // 已滑到底部时选中最后一个tab
            if (y > (view.measuredHeight - scrollView.measuredHeight - tools.endViewHeight)) {
                tools.currentPosition = 4
            } else {
                tools.currentPosition = 3
            }
        } else {
            tools.currentPosition = 4
        }

        // Applies the computed index to the tab bar.
        tlTopTabView.getTabAt(tools.currentPosition)?.select()

    }

    override fun onResume() {
        super.onResume()
        if (firstAlreadyInflated) {
            firstAlreadyInflated = false
            val handler = Handler()
            // Delayed so the heights are measured only after the layout has been parsed.
            handler.postDelayed({
                // 可见视图高度的计算放在解析完全部布局之后
                ObservableScrollTool.getInstance().calculateItemViewHeight()
            }, 300)
        }
        // Runs on every resume, unlike the guarded block above.
        val layoutParams = scrollHandView.layoutParams
        layoutParams.height = getStatusBarHeight()
        scrollHandView.layoutParams = layoutParams
    }

}
