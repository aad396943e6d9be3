/*
 * Renders bank outlet rows and passes navigation taps to the MyInterface listener the caller
 * supplies. The incoming list is cast to the bean list type, so its elements must be BankListBean.
 * Each row shows a numbered name, the phone text restyled by NoUnderlineSpanUtil, the distance and
 * the address.
 */
package com.pritator.hlj.card.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.utils.NoUnderlineSpanUtil
import com.pritator.hlj.card.R
import com.pritator.hlj.card.bean.BankOutletEntity

class BankOutletAdapter(data: List<Any?>?, l: MyInterface) : BaseQuickAdapter<BankOutletEntity.PageBean.BankListBean, BaseViewHolder>(R.layout.item_base_bank_list2, data as MutableList<BankOutletEntity.PageBean.BankListBean>?) {

    private var listener: MyInterface? = l

    interface MyInterface {
        fun onNavigation(position: Int)

        fun onPhoneCall(text: String)
    }

    override fun convert(helper: BaseViewHolder?, item: BankOutletEntity.PageBean.BankListBean?) {
        if (item == null) {
            return
        }
        helper?.getView<TextView>(R.id.tv_bank_name)?.let {
            // adapterPosition is zero-based, so the first row reads "1.Name"; a null name prints
            // as "1.null".
            it.text = (helper.adapterPosition + 1).toString() + "." + item?.name
        }
        helper?.getView<TextView>(R.id.tv_bank_phone)?.let {
            it.text = item?.telephone
        }
        helper?.getView<TextView>(R.id.tv_bank_distance)?.let {
            it.text = item?.distance
        }
        helper?.getView<TextView>(R.id.tv_bank_address)?.let {
            it.text = item?.address
        }
        NoUnderlineSpanUtil.changeTextStyle(helper?.getView<TextView>(R.id.tv_bank_phone))
        helper?.getView<FrameLayout>(R.id.flNavigation)?.let {
            it.setOnClickListener {
                // layoutPosition is read when the tap happens rather than when the row is bound,
                // so onNavigation gets the row's current index even after later inserts or
                // removals.
                listener?.onNavigation(helper.layoutPosition)
            }
        }
    }

}
