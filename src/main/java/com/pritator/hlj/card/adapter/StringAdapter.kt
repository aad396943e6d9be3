/*
 * Lists MapIntentEntity choices in the shared filter-item layout, showing each entry's name. A
 * null item or holder leaves the row unchanged.
 */
package com.pritator.hlj.card.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.bean.MapIntentEntity
import com.pritator.hlj.card.R

class StringAdapter(data: MutableList<MapIntentEntity>?) : BaseQuickAdapter<MapIntentEntity, BaseViewHolder>(R.layout.item_filter_view, data) {

    override fun convert(helper: BaseViewHolder?, item: MapIntentEntity?) {
        if (item == null || helper == null) {
            return
        }
        helper.getView<TextView>(R.id.tv_filter_item)?.let {

            it.text = item.name

        }


    }
}
