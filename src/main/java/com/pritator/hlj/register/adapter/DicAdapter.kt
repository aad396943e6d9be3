/*
 * Fills filter-list rows with dictionary option names; the base adapter inflates each row and
 * calls convert to bind it.
 */
package com.pritator.hlj.register.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.ApplyInformationDicListEntity

/**
 * Description : 字典适配器
 */

class DicAdapter (data: List<ApplyInformationDicListEntity.Bean>?) : BaseQuickAdapter<ApplyInformationDicListEntity.Bean, BaseViewHolder>(R.layout.item_filter_view, data) {

    override fun convert(helper: BaseViewHolder?, item: ApplyInformationDicListEntity.Bean?) {
        // Skipping null input leaves a recycled row showing the text of its previous item.
        if (item != null && helper != null) {
            val tvDicItem = helper.getView<TextView>(R.id.tv_filter_item)
            tvDicItem?.let { it.setText(item.name) }
        }
    }

}
