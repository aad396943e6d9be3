/*
 * Binds medical consumption records into item_medical_consumption. Five text fields of each
 * BankListBean are copied straight into their text views, with no formatting.
 */
package com.pritator.hlj.insurance.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.MedicalConsumptionEntity

class MedicalConsumptionAdapter(data: List<MedicalConsumptionEntity.PageBean.BankListBean>) : BaseQuickAdapter<MedicalConsumptionEntity.PageBean.BankListBean, BaseViewHolder>(R.layout.item_medical_consumption, data) {
    override fun convert(helper: BaseViewHolder?, item: MedicalConsumptionEntity.PageBean.BankListBean?) {
        // A null item skips binding, which leaves a recycled row's old text in place. Each field
        // is set as it stands, nulls included.
        item?.let {
            helper?.getView<TextView>(R.id.tv_settlement_date)?.text = item.jsrq
            helper?.getView<TextView>(R.id.tv_organization_name)?.text = item.fwjgmc
            helper?.getView<TextView>(R.id.tv_medical_category)?.text = item.yllb
            helper?.getView<TextView>(R.id.tv_document_no)?.text = item.djh
            helper?.getView<TextView>(R.id.tv_account_payment)?.text = item.zhzf
        }
    }

}
