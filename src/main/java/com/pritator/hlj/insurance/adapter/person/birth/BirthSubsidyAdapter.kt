/*
 * Binds birth allowance wage records into a RecyclerView list through BaseQuickAdapter, which
 * calls convert for each position with a recycled holder. Eight captions and eight item fields
 * fill pairs one to eight of the shared layout item_insurance_injure_common_use. The unused ninth
 * row, line_09, is hidden.
 */
package com.pritator.hlj.insurance.adapter.person.birth

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.person.birth.BirthSubsidyEntity
import com.pritator.hlj.insurance.util.ResHelper

/**
 * 生育津贴－工资
 */
class BirthSubsidyAdapter(data: MutableList<BirthSubsidyEntity.PageBean.ListBean>) : BaseQuickAdapter<BirthSubsidyEntity.PageBean.ListBean, BaseViewHolder>(R.layout.item_insurance_injure_common_use, data) {

    /**
     * A null item leaves the recycled view as the previous item left it, and a null helper makes
     * every assignment a no-op.
     */
    override fun convert(helper: BaseViewHolder?, item: BirthSubsidyEntity.PageBean.ListBean?) {
        item?.run {
            helper?.getView<TextView>(R.id.tv01)?.text = ResHelper.getString(R.string.insurance_birth_subsidy_grbh)
            helper?.getView<TextView>(R.id.tv02)?.text = ResHelper.getString(R.string.insurance_birth_subsidy_dwbh)
            helper?.getView<TextView>(R.id.tv03)?.text = ResHelper.getString(R.string.insurance_birth_subsidy_jsq)
            helper?.getView<TextView>(R.id.tv04)?.text = ResHelper.getString(R.string.insurance_birth_subsidy_syfsDate)
            helper?.getView<TextView>(R.id.tv05)?.text = ResHelper.getString(R.string.insurance_birth_subsidy_sydylb)
            helper?.getView<TextView>(R.id.tv06)?.text = ResHelper.getString(R.string.insurance_birth_subsidy_dyje)
            helper?.getView<TextView>(R.id.tv07)?.text = ResHelper.getString(R.string.insurance_birth_subsidy_dyzfzt)
            helper?.getView<TextView>(R.id.tv08)?.text = ResHelper.getString(R.string.insurance_birth_subsidy_jbDate)
            // Hiding line_09 on each bind, with no path back to VISIBLE, keeps every recycled
            // holder showing exactly eight rows.
            helper?.getView<LinearLayout>(R.id.line_09)?.visibility = View.GONE

            // Values follow the captions' order, so the two dates syfsDate and jbDate land in
            // pairs four and eight.
            helper?.getView<TextView>(R.id.tv01Content)?.text = grbh
            helper?.getView<TextView>(R.id.tv02Content)?.text = dwbh
            helper?.getView<TextView>(R.id.tv03Content)?.text = jsq
            helper?.getView<TextView>(R.id.tv04Content)?.text = syfsDate
            helper?.getView<TextView>(R.id.tv05Content)?.text = sydylb
            helper?.getView<TextView>(R.id.tv06Content)?.text = dyje
            helper?.getView<TextView>(R.id.tv07Content)?.text = dyzfzt
            helper?.getView<TextView>(R.id.tv08Content)?.text = jbDate
        }

    }
}
