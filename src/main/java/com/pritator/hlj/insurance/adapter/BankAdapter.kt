/*
 * Lists bank names in the shared filter item layout, writing each BankBean's name into the row's
 * single text view.
 */
package com.pritator.hlj.insurance.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.ServiceBankEntity

class BankAdapter(data: List<ServiceBankEntity.BankBean>?) : BaseQuickAdapter<ServiceBankEntity.BankBean, BaseViewHolder>(R.layout.item_filter_view, data) {
    override fun convert(helper: BaseViewHolder?, item: ServiceBankEntity.BankBean?) {
        // A row with a null item or holder is left unbound, so a recycled view keeps the text it
        // showed last.
        if (item != null && helper != null) {
            helper.getView<TextView>(R.id.tv_filter_item)?.text = item.name
        }
    }

}
