/*
 * Binds injury-affirmation records to rows of the item_insurance_injure_affirm layout. That layout
 * has its own text view for each field, so this adapter sets no captions in code. BaseQuickAdapter
 * inflates the layout for each row and calls convert with that row's entry, and the adapter keeps
 * no state of its own.
 */
package com.pritator.hlj.insurance.adapter.person.injure

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.person.injure.InjuryAffirmEntity

class AffirmAdapter(data: MutableList<InjuryAffirmEntity.PageBean.ListBean>) :
    BaseQuickAdapter<InjuryAffirmEntity.PageBean.ListBean, BaseViewHolder>(R.layout.item_insurance_injure_affirm, data) {

    /**
     * Each field goes straight into its content view. A null item skips the whole block. A null
     * field gives that view empty text, since TextView treats null as empty.
     */
    override fun convert(helper: BaseViewHolder?, item: InjuryAffirmEntity.PageBean.ListBean?) {
        item?.let {
            helper?.getView<TextView>(R.id.tvPersonalCodeContent)?.text = it?.personalCode
            helper?.getView<TextView>(R.id.tvStartTimeContent)?.text = it?.injuryStartTime
            helper?.getView<TextView>(R.id.tvDeclareDateContent)?.text = it?.declareDate
            helper?.getView<TextView>(R.id.tvDecidedDateContent)?.text = it?.decidedDate
            helper?.getView<TextView>(R.id.tvDisabilityVerificationDateContent)?.text = it?.disabilityVerificationDate
            helper?.getView<TextView>(R.id.tvDecideConclusionContent)?.text = it?.decideConclusion
            helper?.getView<TextView>(R.id.tvDisabilityGradeContent)?.text = it?.disabilityGrade
            helper?.getView<TextView>(R.id.tvTreatmentIssueStatusContent)?.text = it?.treatmentIssueStatus
            helper?.getView<TextView>(R.id.tvTreatmentTakeFlagContent)?.text = it?.takeFlag
        }

    }
}
