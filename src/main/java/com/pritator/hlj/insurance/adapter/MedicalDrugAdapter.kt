/*
 * Binds drug query rows into item_drug_query. Six fields of each BankListBean go to the text views
 * for drug name, coding, type, grade, dosage form and specifications.
 */
package com.pritator.hlj.insurance.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.MedicalDrugEntity

class MedicalDrugAdapter(data: List<MedicalDrugEntity.PageBean.BankListBean>) : BaseQuickAdapter<MedicalDrugEntity.PageBean.BankListBean, BaseViewHolder>(R.layout.item_drug_query, data) {
    override fun convert(helper: BaseViewHolder?, item: MedicalDrugEntity.PageBean.BankListBean?) {
        // Only a non-null item is bound; a null item leaves the recycled row's earlier values
        // showing.
        item?.let {
            helper?.getView<TextView>(R.id.tv_drug_name)?.text = item.zwmc
            helper?.getView<TextView>(R.id.tv_Drug_coding)?.text = item.ypbm
            helper?.getView<TextView>(R.id.tv_Drug_type)?.text = item.sflb
            helper?.getView<TextView>(R.id.tv_Drug_grade)?.text = item.sfdj
            helper?.getView<TextView>(R.id.tv_Drug_dosage_form)?.text = item.jx
            helper?.getView<TextView>(R.id.tv_Drug_specifications)?.text = item.gg
        }
    }

}
