/*
 * Shows the name of each MapIntentEntity in a single-TextView filter row.
 */
package com.pritator.hlj.insurance.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.bean.MapIntentEntity
import com.pritator.hlj.insurance.R

class StringAdapter(data: MutableList<MapIntentEntity>?) : BaseQuickAdapter<MapIntentEntity, BaseViewHolder>(R.layout.item_filter_view, data) {

    override fun convert(helper: BaseViewHolder?, item: MapIntentEntity?) {
        // Returning early here means neither a null item nor a null holder writes anything to the
        // row.
        if (item == null || helper == null) return
        helper.getView<TextView>(R.id.tv_filter_item)?.text = item.name
    }

}
