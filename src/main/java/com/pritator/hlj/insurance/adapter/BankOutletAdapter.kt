/*
 * Binds service-outlet rows, each showing a numbered name, phone, distance and address. A tap on
 * the navigation frame sends the row's position to the listener given to the constructor.
 */
package com.pritator.hlj.insurance.adapter

import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.utils.NoUnderlineSpanUtil
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.BankOutletEntity

/**
 * Description：服务网点
 */
class BankOutletAdapter(data: List<Any>?, l: MyInterface) : BaseQuickAdapter<BankOutletEntity.PageBean.BankListBean, BaseViewHolder>(R.layout.item_base_bank_list2, data as MutableList<BankOutletEntity.PageBean.BankListBean>?) {

    private var listener: MyInterface?

    init {
        listener = l
    }

    override fun convert(helper: BaseViewHolder?, item: BankOutletEntity.PageBean.BankListBean?) {
        if (item != null) {
            // Numbering starts at 1 from the adapter position: a name "X" at adapterPosition 2
            // shows as "3.X".
            helper?.getView<TextView>(R.id.tv_bank_name)?.text = ((helper?.adapterPosition?.plus(1)).toString() + "." + item.name)
            helper?.getView<TextView>(R.id.tv_bank_phone)?.text = item.telephone
            helper?.getView<TextView>(R.id.tv_bank_distance)?.text = item.distance
            helper?.getView<TextView>(R.id.tv_bank_address)?.text = item.address
            NoUnderlineSpanUtil.changeTextStyle(helper?.getView<TextView>(R.id.tv_bank_phone))
            helper?.getView<FrameLayout>(R.id.flNavigation)?.setOnClickListener {
                // layoutPosition is read when the tap happens, not when the row is bound, so it
                // gives the row's current position even after the list has changed.
                listener?.onNavigation(helper.layoutPosition)
            }
        }
    }

    interface MyInterface {
        fun onNavigation(position: Int)
        fun onPhoneCall(text: String)
    }
}
