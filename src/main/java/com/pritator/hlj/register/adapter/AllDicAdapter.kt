/*
 * Shows each dictionary entry's name in the one text view of a filter-list row; the base adapter
 * inflates the row and calls convert per binding.
 */
package com.pritator.hlj.register.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.AllDictionaryEntity

/**
 * Description : 字典适配器
 */

class AllDicAdapter(data: List<AllDictionaryEntity.Bean>?) : BaseQuickAdapter<AllDictionaryEntity.Bean, BaseViewHolder>(R.layout.item_filter_view, data) {

    override fun convert(helper: BaseViewHolder?, item: AllDictionaryEntity.Bean?) {

        // A null item or holder leaves the row untouched.
        if (item != null && helper != null) {
            val tvDicItem = helper.getView<TextView>(R.id.tv_filter_item)
            tvDicItem?.let { it.setText(item.name)  }
        }
    }

}
