/*
 * Shows each bank entry as one row of the shared filter-item layout, putting only its name in the
 * single text view. A row whose item or holder is null is skipped and left unchanged.
 */
package com.pritator.hlj.card.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.card.R
import com.pritator.hlj.card.bean.ServiceBankEntity

class BankAdapter(data: MutableList<ServiceBankEntity.BankBean>?) : BaseQuickAdapter<ServiceBankEntity.BankBean, BaseViewHolder>(R.layout.item_filter_view, data) {

    override fun convert(helper: BaseViewHolder?, item: ServiceBankEntity.BankBean?) {
        if (item == null || helper == null) {
            return
        }


        helper.getView<TextView>(R.id.tv_filter_item)?.let {

            it.text = item.name

        }

    }
}
