/*
 * Binds each medical payment entry to a shared two-column row layout: a fixed label from string
 * resources goes into each tvNN view, and the matching item field goes into its tvNNContent
 * partner. The list given to the constructor is handed to BaseQuickAdapter. That class inflates
 * item_insurance_injure_common_use for each row and then calls convert with the row's holder and
 * entry.
 */
package com.pritator.hlj.insurance.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.MedicalPaymentInfoEntity
import com.pritator.hlj.insurance.util.ResHelper

/**
 * 医疗保险费缴纳
 *
 */
class MedicalPaymentInfoAdapter (data: MutableList<MedicalPaymentInfoEntity.PageBean.Bean>): BaseQuickAdapter<MedicalPaymentInfoEntity.PageBean.Bean, BaseViewHolder>(R.layout.item_insurance_injure_common_use, data) {

    /**
     * BaseQuickAdapter calls this each time a row is bound. A null item writes nothing, and a null
     * helper turns every safe call below into a no-op.
     */
    override fun convert(helper: BaseViewHolder?, item: MedicalPaymentInfoEntity.PageBean.Bean?) {

        item?.let {
            // The labels do not depend on the item but are written again on every bind. Each tvNN
            // label pairs by number with the tvNNContent value set below, so adding a field means
            // adding both views.
            helper?.getView<TextView>(R.id.tv01)?.text = ResHelper.getString(R.string.insurance_birth_payment_ssq)
            helper?.getView<TextView>(R.id.tv02)?.text = ResHelper.getString(R.string.insurance_birth_payment_jfjs)
            helper?.getView<TextView>(R.id.tv03)?.text = ResHelper.getString(R.string.insurance_birth_payment_dwjn)
            helper?.getView<TextView>(R.id.tv04)?.text = ResHelper.getString(R.string.insurance_birth_payment_grjn)
            helper?.getView<TextView>(R.id.tv05)?.text = ResHelper.getString(R.string.insurance_birth_payment_jnze)
            helper?.getView<TextView>(R.id.tv06)?.text = ResHelper.getString(R.string.insurance_birth_payment_kx)
            helper?.getView<TextView>(R.id.tv07)?.text = ResHelper.getString(R.string.insurance_birth_payment_tcq)
            helper?.getView<TextView>(R.id.tv08)?.text = ResHelper.getString(R.string.insurance_birth_payment_jfbz)
            helper?.getView<TextView>(R.id.tv09)?.text = ResHelper.getString(R.string.insurance_birth_payment_xz)

            // Field values are assigned as they stand, with no formatting or fallback text, and a
            // null field leaves its TextView showing empty text.
            helper?.getView<TextView>(R.id.tv01Content)?.text = it.ssq
            helper?.getView<TextView>(R.id.tv02Content)?.text = it.jfjs
            helper?.getView<TextView>(R.id.tv03Content)?.text = it.dwjn
            helper?.getView<TextView>(R.id.tv04Content)?.text = it.grjn
            helper?.getView<TextView>(R.id.tv05Content)?.text = it.jnze
            helper?.getView<TextView>(R.id.tv06Content)?.text = it.kx
            helper?.getView<TextView>(R.id.tv07Content)?.text = it.tcq
            helper?.getView<TextView>(R.id.tv08Content)?.text = it.jfbz
            helper?.getView<TextView>(R.id.tv09Content)?.text = it.xz
        }
    }
}
