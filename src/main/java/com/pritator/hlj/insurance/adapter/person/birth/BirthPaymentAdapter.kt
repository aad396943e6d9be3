/*
 * Binds birth-insurance payment records into a RecyclerView list through BaseQuickAdapter, which
 * calls convert once per position with a recycled holder and that position's item. It reuses the
 * shared nine-pair layout item_insurance_injure_common_use and writes nine captions and nine
 * values into the tvNN and tvNNContent pairs. It also hides rows line_04 to line_09, so each card
 * shows only the first three pairs.
 */
package com.pritator.hlj.insurance.adapter.person.birth

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.person.birth.BirthPaymentRecordEntity
import com.pritator.hlj.insurance.util.ResHelper

/**
 * 生育保险缴费信息
 */
class BirthPaymentAdapter(data: MutableList<BirthPaymentRecordEntity.PageBean.ListBean>) : BaseQuickAdapter<BirthPaymentRecordEntity.PageBean.ListBean, BaseViewHolder>(R.layout.item_insurance_injure_common_use, data) {

    /**
     * A null item skips the whole bind and leaves the recycled view unchanged, and a null helper
     * makes each safe-call assignment do nothing.
     */
    override fun convert(helper: BaseViewHolder?, item: BirthPaymentRecordEntity.PageBean.ListBean?) {
        item?.run {
            // All nine captions are written even though rows four to nine are hidden below, so
            // pair n still matches field n in the layout.
            helper?.getView<TextView>(R.id.tv01)?.text = ResHelper.getString(R.string.insurance_birth_payment_ssq)
            helper?.getView<TextView>(R.id.tv02)?.text = ResHelper.getString(R.string.insurance_birth_payment_jfjs)
            helper?.getView<TextView>(R.id.tv03)?.text = ResHelper.getString(R.string.insurance_birth_payment_dwjn)
            helper?.getView<TextView>(R.id.tv04)?.text = ResHelper.getString(R.string.insurance_birth_payment_grjn)
            helper?.getView<TextView>(R.id.tv05)?.text = ResHelper.getString(R.string.insurance_birth_payment_jnze)
            helper?.getView<TextView>(R.id.tv06)?.text = ResHelper.getString(R.string.insurance_birth_payment_kx)
            helper?.getView<TextView>(R.id.tv07)?.text = ResHelper.getString(R.string.insurance_birth_payment_tcq)
            helper?.getView<TextView>(R.id.tv08)?.text = ResHelper.getString(R.string.insurance_birth_payment_jfbz)
            helper?.getView<TextView>(R.id.tv09)?.text = ResHelper.getString(R.string.insurance_birth_payment_xz)
            // Rows line_04 to line_09 are set GONE on every bind and nothing here sets them back
            // to VISIBLE. Because every item hides the same rows, recycled holders stay
            // consistent; choosing rows per item would need both cases set.
            helper?.getView<LinearLayout>(R.id.line_04)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_05)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_06)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_07)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_08)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_09)?.visibility = View.GONE


            // Values go into tv01Content–tv09Content in caption order. Only ssq, jfjs and dwjn end
            // up visible, and the rest fill hidden rows.
            helper?.getView<TextView>(R.id.tv01Content)?.text = ssq
            helper?.getView<TextView>(R.id.tv02Content)?.text = jfjs
            helper?.getView<TextView>(R.id.tv03Content)?.text = dwjn
            helper?.getView<TextView>(R.id.tv04Content)?.text = grjn
            helper?.getView<TextView>(R.id.tv05Content)?.text = jnze
            helper?.getView<TextView>(R.id.tv06Content)?.text = kx
            helper?.getView<TextView>(R.id.tv07Content)?.text = tcq
            helper?.getView<TextView>(R.id.tv08Content)?.text = jfbz
            helper?.getView<TextView>(R.id.tv09Content)?.text = xz
        }
    }
}
