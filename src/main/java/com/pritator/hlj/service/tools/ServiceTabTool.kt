/*
 * Adds one custom-view tab per name to a TabLayout and sets every tab's text in a font loaded from
 * the assets. It keeps each tab's look in step with selection: the selected tab gets 18sp white
 * text and a visible indicator, and unselected tabs get 14sp text in another colour with the
 * indicator hidden.
 */
package com.pritator.hlj.service.tools

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pritator.hlj.base.R

/**
 * 功能:  顶部Tab自定义视图
 */
fun loadTabView(
    context: Context,
    serviceTabNames: Array<String>,
    serviceTabLayout: TabLayout
) {

    val manager: AssetManager = context.assets
    val tf = Typeface.createFromAsset(manager, "fzktNew.ttf")

    for (i in serviceTabNames.indices) {
        serviceTabLayout.addTab(serviceTabLayout.newTab())
        // getTabAt(i) returns the tab just added only if the layout had no tabs before this call.
        val itemTab = serviceTabLayout.getTabAt(i)
        itemTab?.setCustomView(R.layout.item_tabyout_view)
        TabViewHolder(itemTab?.customView).run {
            //如果不想修改字体，可以去掉，并删除assets目录下的字体
            tabItemName?.typeface = tf
            tabItemName?.text = serviceTabNames[i]
            // The first tab is styled by hand because the listener is registered only afterwards
            // and so never sees the initial selection.
            if (i == 0) {
                tabItemName?.isSelected = true
                tabItemIndicator?.isSelected=true
                tabItemName?.textSize = 18.0F
                tabItemName?.setTextColor(context.resources.getColor(R.color.c_white))
                tabItemIndicator?.visibility = View.VISIBLE
            }
        }
    }

    serviceTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            TabViewHolder(tab?.customView).run {
                tabItemName?.isSelected = true
                tabItemIndicator?.isSelected=true
                tabItemName?.textSize = 18.0F
                tabItemName?.setTextColor(context.resources.getColor(R.color.c_white))
                tabItemIndicator?.visibility = View.VISIBLE
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            TabViewHolder(tab?.customView).run {
                tabItemName?.isSelected = false
                tabItemIndicator?.isSelected=false
                tabItemName?.textSize = 14.0F
                tabItemName?.setTextColor(context.resources.getColor(R.color.c_b4dbff))
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab height does
                // not shift on selection.
                tabItemIndicator?.visibility = View.INVISIBLE
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    })
}
