/*
 * Binds birth special-condition allowance wage back-pay records into a RecyclerView list through
 * BaseQuickAdapter, whose convert runs once per position on a recycled holder. It fills eight of
 * the nine caption/value pairs in the shared layout item_insurance_injure_common_use. It hides the
 * ninth row, line_09, to match the eight fields it binds.
 */
package com.pritator.hlj.insurance.adapter.person.birth

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.person.birth.BirthProvidesSalaryEntity
import com.pritator.hlj.insurance.util.ResHelper

/**
 * 生育特殊条件津贴－工资补发信息
 */
class BirthProvidesSalaryAdapter(data: MutableList<BirthProvidesSalaryEntity.PageBean.ListBean>) : BaseQuickAdapter<BirthProvidesSalaryEntity.PageBean.ListBean, BaseViewHolder>(R.layout.item_insurance_injure_common_use, data) {

    /**
     * A null item skips the bind entirely, and a null helper turns each safe-call assignment into
     * a no-op.
     */
    override fun convert(helper: BaseViewHolder?, item: BirthProvidesSalaryEntity.PageBean.ListBean?) {
        item?.run {
            helper?.getView<TextView>(R.id.tv01)?.text = ResHelper.getString(R.string.insurance_birth_provides_salary_grbh)
            helper?.getView<TextView>(R.id.tv02)?.text = ResHelper.getString(R.string.insurance_birth_provides_salary_dwbh)
            helper?.getView<TextView>(R.id.tv03)?.text = ResHelper.getString(R.string.insurance_birth_provides_salary_jsq)
            helper?.getView<TextView>(R.id.tv04)?.text = ResHelper.getString(R.string.insurance_birth_provides_salary_syfssj)
            helper?.getView<TextView>(R.id.tv05)?.text = ResHelper.getString(R.string.insurance_birth_provides_salary_sydylb)
            helper?.getView<TextView>(R.id.tv06)?.text = ResHelper.getString(R.string.insurance_birth_provides_salary_dyje)
            helper?.getView<TextView>(R.id.tv07)?.text = ResHelper.getString(R.string.insurance_birth_provides_salary_dyzfzt)
            helper?.getView<TextView>(R.id.tv08)?.text = ResHelper.getString(R.string.insurance_injure_provides_salary_jbrq)
            // line_09 is hidden on every bind and never made visible again, which stays consistent
            // because every item hides the same row. tv09 and tv09Content are left untouched.
            helper?.getView<LinearLayout>(R.id.line_09)?.visibility = View.GONE

            // Pair n receives field n in caption order, from grbh to jbrq; a null field shows as
            // empty text.
            helper?.getView<TextView>(R.id.tv01Content)?.text = grbh
            helper?.getView<TextView>(R.id.tv02Content)?.text = dwbh
            helper?.getView<TextView>(R.id.tv03Content)?.text = jsq
            helper?.getView<TextView>(R.id.tv04Content)?.text = syfssj
            helper?.getView<TextView>(R.id.tv05Content)?.text = sydylb
            helper?.getView<TextView>(R.id.tv06Content)?.text = dyje
            helper?.getView<TextView>(R.id.tv07Content)?.text = dyzfzt
            helper?.getView<TextView>(R.id.tv08Content)?.text = jbrq
        }
    }
}
