/*
 * Binds medical insurance notice rows into a list view, one item_info_view row per entry.
 * BaseQuickAdapter calls convert for each visible row, and convert fills in that entry's publish
 * time and title.
 */
package com.pritator.hlj.government.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.utils.TimeUtils
import com.pritator.hlj.government.bean.MedicalInsuranceEntity
import com.pritator.hlj.insurance.R

/**
 * The caller's list becomes the adapter's data through an unchecked cast, so every element must be
 * an InfoNoticeInfo.
 */
class MedicalInsuranceListAdapter(data: List<Any>?//数据
                   ) : BaseQuickAdapter<MedicalInsuranceEntity.InfoNoticePage.InfoNoticeInfo, BaseViewHolder>(R.layout.item_info_view, data as MutableList<MedicalInsuranceEntity.InfoNoticePage.InfoNoticeInfo>?) {
    override fun convert(helper: BaseViewHolder, item: MedicalInsuranceEntity.InfoNoticePage.InfoNoticeInfo?) {
        // A null item skips binding entirely, so that row keeps whatever text its views already
        // held.
        item?.let {
            // The raw publishTime string goes through TimeUtils.strToStr before display.
            helper.getView<TextView>(R.id.tv_info_item_time).text = TimeUtils.strToStr(item.publishTime)
            helper.getView<TextView>(R.id.tv_info_item_content).text = item.title
        }
    }
}
