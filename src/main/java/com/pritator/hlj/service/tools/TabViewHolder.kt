/*
 * Finds a tab view's name text and selection indicator once; either is null if the view is null or
 * lacks that id.
 */
package com.pritator.hlj.service.tools

import android.view.View
import android.widget.TextView
import com.pritator.hlj.base.R

/**
 * 功能:TAB 的ViewHolder
 */
class TabViewHolder constructor(
    tabView: View?
) {
    var tabItemName: TextView?= tabView?.findViewById(R.id.tv_top_tab_name)//名称
    var tabItemIndicator: View?= tabView?.findViewById(R.id.iv_top_tab_indicator)//选中标记
}
