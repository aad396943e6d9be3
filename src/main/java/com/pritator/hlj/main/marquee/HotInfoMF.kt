/*
 * Builds one marquee row per hot-info entry by inflating an item layout and filling in its title
 * and introduction text.
 */
package com.pritator.hlj.main.marquee

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.gongwen.marqueen.MarqueeFactory
import com.pritator.hlj.main.R
import com.pritator.hlj.main.bean.HotInfoEntity

class HotInfoMF (private val context: Context) : MarqueeFactory<LinearLayout, HotInfoEntity>(null) {

    override fun generateMarqueeItemView(data: HotInfoEntity?): LinearLayout {
        val layout = LayoutInflater.from(context).inflate(R.layout.item_main_hot_info, null, false) as LinearLayout
        // A null entry sets both fields to null, so the row shows empty text.
        layout.findViewById<TextView>(R.id.tv_main_hot_info_title).text = data?.title
        layout.findViewById<TextView>(R.id.tv_main_hot_info_introduction).text = data?.introduction
        return layout
    }
}
