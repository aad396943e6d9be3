/*
 * Binds medical-cost records onto the shared item_insurance_injure_common_use layout and fills all
 * nine caption and content pairs. Unlike the sibling adapters, it never changes the visibility of
 * any line_0x container. convert first puts each caption into tv01 to tv09 through
 * ResHelper.getString, then copies the record's fields into tv01Content to tv09Content in the same
 * order.
 */
package com.pritator.hlj.insurance.adapter.person.injure

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.person.injure.InjuryMedicalCostsEntity
import com.pritator.hlj.insurance.util.ResHelper

class MedicalCostsAdapter(data: MutableList<InjuryMedicalCostsEntity.PageBean.ListBean>) :
    BaseQuickAdapter<InjuryMedicalCostsEntity.PageBean.ListBean, BaseViewHolder>(R.layout.item_insurance_injure_common_use, data) {

    override fun convert(helper: BaseViewHolder?, item: InjuryMedicalCostsEntity.PageBean.ListBean?) {
        item?.let {
            // Calls setText directly, where the other adapters assign the text property. The
            // Kotlin property assigns through the same TextView setter, so the rows come out the
            // same.
            helper?.getView<TextView>(R.id.tv01)?.setText(ResHelper.getString(R.string.insurance_injure_medical_costs_grbh))
            helper?.getView<TextView>(R.id.tv02)?.setText(ResHelper.getString(R.string.insurance_injure_medical_costs_rylb))
            helper?.getView<TextView>(R.id.tv03)?.setText(ResHelper.getString(R.string.insurance_injure_medical_costs_ddjgmc))
            helper?.getView<TextView>(R.id.tv04)?.setText(ResHelper.getString(R.string.insurance_injure_medical_costs_yllb))
            helper?.getView<TextView>(R.id.tv05)?.setText(ResHelper.getString(R.string.insurance_injure_medical_costs_jsDate))
            helper?.getView<TextView>(R.id.tv06)?.setText(ResHelper.getString(R.string.insurance_injure_medical_costs_ylfze))
            helper?.getView<TextView>(R.id.tv07)?.setText(ResHelper.getString(R.string.insurance_injure_medical_costs_Zhzf))
            helper?.getView<TextView>(R.id.tv08)?.setText(ResHelper.getString(R.string.insurance_injure_medical_costs_Xxzf))
            helper?.getView<TextView>(R.id.tv09)?.setText(ResHelper.getString(R.string.insurance_injure_medical_costs_gstczf))

            // The pairing follows the resource key names. The key names differ in case from some
            // field names: zhzf fills the slot captioned by the Zhzf key, and xxzf the slot
            // captioned by the Xxzf key.
            helper?.getView<TextView>(R.id.tv01Content)?.text = it?.grbh
            helper?.getView<TextView>(R.id.tv02Content)?.text = it?.rylb
            helper?.getView<TextView>(R.id.tv03Content)?.text = it?.ddjgmc
            helper?.getView<TextView>(R.id.tv04Content)?.text = it?.yllb
            helper?.getView<TextView>(R.id.tv05Content)?.text = it?.jsDate
            helper?.getView<TextView>(R.id.tv06Content)?.text = it?.ylfze
            helper?.getView<TextView>(R.id.tv07Content)?.text = it?.zhzf
            helper?.getView<TextView>(R.id.tv08Content)?.text = it?.xxzf
            // The last pair puts gstczf into tv09Content. As with every field here, a null value
            // leaves the view showing empty text.
            helper?.getView<TextView>(R.id.tv09Content)?.text = it?.gstczf
        }

    }
}
