/*
 * Binds payment records onto the shared item_insurance_injure_common_use layout. In one pass per
 * row, convert sets nine captions, sets the line_04 to line_09 containers to GONE, and writes nine
 * fields into the content views. It keeps no state besides the list held by BaseQuickAdapter.
 */
package com.pritator.hlj.insurance.adapter.person.injure

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.person.injure.InjuryPaymentRecordEntity
import com.pritator.hlj.insurance.util.ResHelper

class PaymentAdapter(data: MutableList<InjuryPaymentRecordEntity.PageBean.ListBean>) :
    BaseQuickAdapter<InjuryPaymentRecordEntity.PageBean.ListBean, BaseViewHolder>(R.layout.item_insurance_injure_common_use, data) {

    override fun convert(helper: BaseViewHolder?, item: InjuryPaymentRecordEntity.PageBean.ListBean?) {
        item?.let {
            // All nine captions from tv01 to tv09 are filled here. The hiding below acts only on
            // the line_0x container views, which are distinct views, so the two blocks could run
            // in either order with the same result.
            helper?.getView<TextView>(R.id.tv01)?.text = ResHelper.getString(R.string.insurance_injure_payment_ssq)
            helper?.getView<TextView>(R.id.tv02)?.text = ResHelper.getString(R.string.insurance_injure_payment_jfjs)
            helper?.getView<TextView>(R.id.tv03)?.text = ResHelper.getString(R.string.insurance_injure_payment_dwjn)
            helper?.getView<TextView>(R.id.tv04)?.text = ResHelper.getString(R.string.insurance_injure_payment_grjn)
            helper?.getView<TextView>(R.id.tv05)?.text = ResHelper.getString(R.string.insurance_injure_payment_jnze)
            helper?.getView<TextView>(R.id.tv06)?.text = ResHelper.getString(R.string.insurance_injure_payment_kx)
            helper?.getView<TextView>(R.id.tv07)?.text = ResHelper.getString(R.string.insurance_injure_payment_tcq)
            helper?.getView<TextView>(R.id.tv08)?.text = ResHelper.getString(R.string.insurance_injure_payment_jfbz)
            helper?.getView<TextView>(R.id.tv09)?.text = ResHelper.getString(R.string.insurance_injure_payment_xz)

            // Six containers, line_04 to line_09, are set GONE on every bind. This adapter never
            // shows them again, so only line_01 to line_03 keep the visibility the layout
            // declares.
            helper?.getView<LinearLayout>(R.id.line_04)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_05)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_06)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_07)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_08)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_09)?.visibility = View.GONE

            // Fields are copied in caption order, from ssq into tv01Content through to xz into
            // tv09Content. A null field gives its view empty text, while a null item skips this
            // block and everything above it.
            helper?.getView<TextView>(R.id.tv01Content)?.text = it?.ssq
            helper?.getView<TextView>(R.id.tv02Content)?.text = it?.jfjs
            helper?.getView<TextView>(R.id.tv03Content)?.text = it?.dwjn
            helper?.getView<TextView>(R.id.tv04Content)?.text = it?.grjn
            helper?.getView<TextView>(R.id.tv05Content)?.text = it?.jnze
            helper?.getView<TextView>(R.id.tv06Content)?.text = it?.kx
            helper?.getView<TextView>(R.id.tv07Content)?.text = it?.tcq
            helper?.getView<TextView>(R.id.tv08Content)?.text = it?.jfbz
            helper?.getView<TextView>(R.id.tv09Content)?.text = it?.xz
        }
    }
}
