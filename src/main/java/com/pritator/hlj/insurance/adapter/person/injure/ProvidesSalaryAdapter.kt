/*
 * Binds salary-provision records onto the shared item_insurance_injure_common_use layout and uses
 * eight of its nine numbered slots. For each row, convert writes eight captions from string
 * resources, hides the line_09 container, and copies eight record fields into tv01Content to
 * tv08Content. No state is kept between calls.
 */
package com.pritator.hlj.insurance.adapter.person.injure

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.person.injure.InjuryProvidesSalaryRecordEntity
import com.pritator.hlj.insurance.util.ResHelper

class ProvidesSalaryAdapter(data: MutableList<InjuryProvidesSalaryRecordEntity.PageBean.ListBean>) :
    BaseQuickAdapter<InjuryProvidesSalaryRecordEntity.PageBean.ListBean, BaseViewHolder>(R.layout.item_insurance_injure_common_use, data) {

    override fun convert(helper: BaseViewHolder?, item: InjuryProvidesSalaryRecordEntity.PageBean.ListBean?) {
        item?.let {
            // Captions follow the resource key suffixes, so tv01 shows
            // insurance_injure_provides_salary_grbh and the matching field grbh goes into
            // tv01Content further down.
            helper?.getView<TextView>(R.id.tv01)?.text = ResHelper.getString(R.string.insurance_injure_provides_salary_grbh)
            helper?.getView<TextView>(R.id.tv02)?.text = ResHelper.getString(R.string.insurance_injure_provides_salary_dwbh)
            helper?.getView<TextView>(R.id.tv03)?.text = ResHelper.getString(R.string.insurance_injure_provides_salary_gsfssj)
            helper?.getView<TextView>(R.id.tv04)?.text = ResHelper.getString(R.string.insurance_injure_provides_salary_dylb)
            helper?.getView<TextView>(R.id.tv05)?.text = ResHelper.getString(R.string.insurance_injure_provides_salary_gsdyje)
            helper?.getView<TextView>(R.id.tv06)?.text = ResHelper.getString(R.string.insurance_injure_provides_salary_ksny)
            helper?.getView<TextView>(R.id.tv07)?.text = ResHelper.getString(R.string.insurance_injure_provides_salary_zzny)
            helper?.getView<TextView>(R.id.tv08)?.text = ResHelper.getString(R.string.insurance_injure_provides_salary_jbrq)

            // The ninth slot has no field in this record, so its container is set GONE. tv09 and
            // tv09Content are never written here, so they keep whatever the layout holds.
            helper?.getView<LinearLayout>(R.id.line_09)?.visibility = View.GONE

            // A null item skips everything above. A null field inside a non-null item only blanks
            // that one content view, and the other fields are still written.
            helper?.getView<TextView>(R.id.tv01Content)?.text = it?.grbh
            helper?.getView<TextView>(R.id.tv02Content)?.text = it?.dwbh
            helper?.getView<TextView>(R.id.tv03Content)?.text = it?.gsfssj
            helper?.getView<TextView>(R.id.tv04Content)?.text = it?.dylb
            helper?.getView<TextView>(R.id.tv05Content)?.text = it?.gsdyje
            helper?.getView<TextView>(R.id.tv06Content)?.text = it?.ksny
            helper?.getView<TextView>(R.id.tv07Content)?.text = it?.zzny
            helper?.getView<TextView>(R.id.tv08Content)?.text = it?.jbrq
        }
    }


}
