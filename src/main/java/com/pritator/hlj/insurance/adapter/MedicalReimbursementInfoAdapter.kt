/*
 * Fills one item_medical_expense row per reimbursement record by copying each of sixteen record
 * fields into the TextView whose id repeats the field name. BaseQuickAdapter keeps the list passed
 * to the constructor and invokes convert for each position as rows are bound or recycled.
 */
package com.pritator.hlj.insurance.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.MedicalExpendReimbursementEnitity

/**
 * 医疗费用报销信息
 *
 */
class MedicalReimbursementInfoAdapter (data: MutableList<MedicalExpendReimbursementEnitity.PageBean.ListBean>): BaseQuickAdapter<MedicalExpendReimbursementEnitity.PageBean.ListBean, BaseViewHolder>(R.layout.item_medical_expense, data) {

    /**
     * The whole row is skipped when the item is null. A null helper turns each assignment into a
     * no-op through the safe calls.
     */
    override fun convert(helper: BaseViewHolder?, item: MedicalExpendReimbursementEnitity.PageBean.ListBean?) {
        item?.let {
            helper?.getView<TextView>(R.id.tv_personalCode)?.text = it.personalCode
            helper?.getView<TextView>(R.id.tv_settlementDate)?.text = it.settlementDate
            helper?.getView<TextView>(R.id.tv_orgName)?.text = it.orgName
            helper?.getView<TextView>(R.id.tv_orgCode)?.text = it.orgCode
            helper?.getView<TextView>(R.id.tv_medicalType)?.text = it.medicalType
            // Amounts such as totalCost and the pay fields that follow are shown exactly as
            // received, so any currency or decimal formatting must already be in the record's
            // values.
            helper?.getView<TextView>(R.id.tv_totalCost)?.text = it.totalCost
            helper?.getView<TextView>(R.id.tv_accountPay)?.text = it.accountPay
            helper?.getView<TextView>(R.id.tv_overAllPay)?.text = it.overAllPay
            helper?.getView<TextView>(R.id.tv_cashPay)?.text = it.cashPay
            helper?.getView<TextView>(R.id.tv_civilServiceAllowance)?.text = it.civilServiceAllowance
            helper?.getView<TextView>(R.id.tv_healthPay)?.text = it.healthPay
            helper?.getView<TextView>(R.id.tv_retirementOverAllPay)?.text = it.retirementOverAllPay
            helper?.getView<TextView>(R.id.tv_hospitalPay)?.text = it.hospitalPay
            helper?.getView<TextView>(R.id.tv_bigInsurancePay)?.text = it.bigInsurancePay
            helper?.getView<TextView>(R.id.tv_hospitalizationNo)?.text = it.hospitalizationNo
            helper?.getView<TextView>(R.id.tv_documentNo)?.text = it.documentNo
        }


    }
}
