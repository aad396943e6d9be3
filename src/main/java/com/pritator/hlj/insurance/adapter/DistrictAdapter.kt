/*
 * Lists district names in the shared filter item layout, writing one areaName into each row.
 */
package com.pritator.hlj.insurance.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.DistrictEntity

class DistrictAdapter(data: List<DistrictEntity.DistrictBean>?) : BaseQuickAdapter<DistrictEntity.DistrictBean, BaseViewHolder>(R.layout.item_filter_view, data) {
    override fun convert(helper: BaseViewHolder?, item: DistrictEntity.DistrictBean?) {
        // A null item or holder leaves the row unbound, so a recycled view keeps its previous
        // text.
        if(item != null && helper != null){
            helper.getView<TextView>(R.id.tv_filter_item)?.text = item.areaName
        }
    }


}
