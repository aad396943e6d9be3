/*
 * Binds birth-insurance medical-fee accounting records into a RecyclerView list through
 * BaseQuickAdapter, which calls convert once per position with a recycled holder and that
 * position's item. Every card uses the shared nine-pair layout item_insurance_injure_common_use.
 * convert writes the nine caption strings into tv01–tv09 and the item's nine fields into
 * tv01Content–tv09Content, and changes no row visibility.
 */
package com.pritator.hlj.insurance.adapter.person.birth

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.person.birth.BirthMedicalAccountsEntity
import com.pritator.hlj.insurance.util.ResHelper

/**
 * 生育享受医疗费记账信息
 */
class BirthMedicalAccountsAdapter(data: MutableList<BirthMedicalAccountsEntity.PageBean.ListBean>) : BaseQuickAdapter<BirthMedicalAccountsEntity.PageBean.ListBean, BaseViewHolder>(R.layout.item_insurance_injure_common_use, data) {

    /**
     * Both arguments are nullable. A null item skips the whole body and leaves the recycled view
     * showing whatever the previous item wrote, and a null helper makes each safe-call assignment
     * do nothing.
     */
    override fun convert(helper: BaseViewHolder?, item: BirthMedicalAccountsEntity.PageBean.ListBean?) {
        item?.run {
            // Captions are set on every bind, so a recycled holder always shows this list's
            // captions whatever it held before.
            helper?.getView<TextView>(R.id.tv01)?.text = ResHelper.getString(R.string.insurance_birth_medical_accounts_grbh)
            helper?.getView<TextView>(R.id.tv02)?.text = ResHelper.getString(R.string.insurance_birth_medical_accounts_rylb)
            helper?.getView<TextView>(R.id.tv03)?.text = ResHelper.getString(R.string.insurance_birth_medical_accounts_ddjgmc)
            helper?.getView<TextView>(R.id.tv04)?.text = ResHelper.getString(R.string.insurance_birth_medical_accounts_yllb)
            helper?.getView<TextView>(R.id.tv05)?.text = ResHelper.getString(R.string.insurance_birth_medical_accounts_jsrq)
            helper?.getView<TextView>(R.id.tv06)?.text = ResHelper.getString(R.string.insurance_birth_medical_accounts_ylfze)
            helper?.getView<TextView>(R.id.tv07)?.text = ResHelper.getString(R.string.insurance_birth_medical_accounts_zhzf)
            helper?.getView<TextView>(R.id.tv08)?.text = ResHelper.getString(R.string.insurance_birth_medical_accounts_xjzf)
            helper?.getView<TextView>(R.id.tv09)?.text = ResHelper.getString(R.string.insurance_birth_medical_accounts_sytczf)


            // Values follow the captions' order, with field n going to tvNContent; a null field
            // shows as empty text.
            helper?.getView<TextView>(R.id.tv01Content)?.text = grbh
            helper?.getView<TextView>(R.id.tv02Content)?.text = rylb
            helper?.getView<TextView>(R.id.tv03Content)?.text = ddjgmc
            helper?.getView<TextView>(R.id.tv04Content)?.text = yllb
            helper?.getView<TextView>(R.id.tv05Content)?.text = jsrq
            helper?.getView<TextView>(R.id.tv06Content)?.text = ylfze
            helper?.getView<TextView>(R.id.tv07Content)?.text = zhzf
            helper?.getView<TextView>(R.id.tv08Content)?.text = xjzf
            helper?.getView<TextView>(R.id.tv09Content)?.text = sytczf
        }
    }
}
