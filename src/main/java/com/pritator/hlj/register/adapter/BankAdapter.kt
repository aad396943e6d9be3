/*
 * Lists bank choices by writing each bank's name into the filter-list row's text view; the base
 * adapter inflates the shared row layout and calls convert per binding.
 */
package com.pritator.hlj.register.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.ApplyInformationEntity

/**
 * Description : 银行列表适配器
 */

class BankAdapter(data: List<ApplyInformationEntity.Bean>?) : BaseQuickAdapter<ApplyInformationEntity.Bean, BaseViewHolder>(R.layout.item_filter_view, data) {

    override fun convert(helper: BaseViewHolder?, item: ApplyInformationEntity.Bean?) {
        if (item != null && helper != null) {
            val tvBankName = helper.getView<TextView>(R.id.tv_filter_item)
            // A null bank name shows as empty text.
            tvBankName?.let { it.setText(item.name) }
        }
    }

}
