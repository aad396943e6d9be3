/*
 * Binds medical-account records onto item_insurance_injure_common_use, the layout also used by
 * MedicalCostsAdapter, PaymentAdapter and ProvidesSalaryAdapter. It offers numbered caption and
 * content views from tv01 to tv09 and containers named line_0x. For each row, convert writes six
 * captions, hides three containers, and then copies six record fields, keeping no state beyond
 * BaseQuickAdapter's list.
 */
package com.pritator.hlj.insurance.adapter.person.injure

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.person.injure.InjuryMedicalAccountsEntity
import com.pritator.hlj.insurance.util.ResHelper

class MedicalAccountsAdapter(data: MutableList<InjuryMedicalAccountsEntity.PageBean.ListBean>) :
    BaseQuickAdapter<InjuryMedicalAccountsEntity.PageBean.ListBean, BaseViewHolder>(R.layout.item_insurance_injure_common_use, data) {

    override fun convert(helper: BaseViewHolder?, item: InjuryMedicalAccountsEntity.PageBean.ListBean?) {
        item?.let {
            // Captions are set on every bind rather than fixed in the layout, because the layout
            // is shared and each adapter puts different labels in the same slots.
            helper?.getView<TextView>(R.id.tv01)?.text = ResHelper.getString(R.string.insurance_injure_medical_accounts_ssq)
            helper?.getView<TextView>(R.id.tv02)?.text = ResHelper.getString(R.string.insurance_injure_medical_accounts_ddjgmc)
            helper?.getView<TextView>(R.id.tv03)?.text = ResHelper.getString(R.string.insurance_injure_medical_accounts_ylfze)
            helper?.getView<TextView>(R.id.tv04)?.text = ResHelper.getString(R.string.insurance_injure_medical_accounts_zhzf)
            helper?.getView<TextView>(R.id.tv05)?.text = ResHelper.getString(R.string.insurance_injure_medical_accounts_xjzf)
            helper?.getView<TextView>(R.id.tv06)?.text = ResHelper.getString(R.string.insurance_injure_medical_accounts_gstczf)

            // Only six fields are shown, so line_07 to line_09 are set GONE. Nothing in this
            // adapter sets them back to VISIBLE, so they stay hidden for every row.
            helper?.getView<LinearLayout>(R.id.line_07)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_08)?.visibility = View.GONE
            helper?.getView<LinearLayout>(R.id.line_09)?.visibility = View.GONE

            // Content slot n takes the field whose caption went into tv0n above. For example,
            // tv03Content gets ylfze, under the insurance_injure_medical_accounts_ylfze label.
            helper?.getView<TextView>(R.id.tv01Content)?.text = it?.ssq
            helper?.getView<TextView>(R.id.tv02Content)?.text = it?.ddjgmc
            helper?.getView<TextView>(R.id.tv03Content)?.text = it?.ylfze
            helper?.getView<TextView>(R.id.tv04Content)?.text = it?.zhzf
            helper?.getView<TextView>(R.id.tv05Content)?.text = it?.xjzf
            helper?.getView<TextView>(R.id.tv06Content)?.text = it?.gstczf
        }

    }
}
