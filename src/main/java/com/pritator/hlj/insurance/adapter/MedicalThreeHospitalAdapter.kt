/*
 * Shows one hospital per item_three_hospital row, putting the entry's jgmc, lxdh, tcqh and txdz
 * values into the name, phone, area and address views. The phone view is then passed to
 * NoUnderlineSpanUtil.changeTextStyle.
 */
package com.pritator.hlj.insurance.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.utils.NoUnderlineSpanUtil
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.MedicalHospitalEntity

/**
 * 三甲医院适配器
 *
 */
class MedicalThreeHospitalAdapter (data: MutableList<MedicalHospitalEntity.PageBean.BankListBean>): BaseQuickAdapter<MedicalHospitalEntity.PageBean.BankListBean, BaseViewHolder>(R.layout.item_three_hospital, data) {

    override fun convert(helper: BaseViewHolder?, item: MedicalHospitalEntity.PageBean.BankListBean?) {

        item?.let {
            helper?.getView<TextView>(R.id.tv_hospitals_name)?.text = it.jgmc
            helper?.getView<TextView>(R.id.tv_phone)?.text = it.lxdh
            helper?.getView<TextView>(R.id.tv_area)?.text = it.tcqh
            helper?.getView<TextView>(R.id.tv_address)?.text = it.txdz
            // This runs after the phone text is set, so the utility works on the number already in
            // place. Because the view comes through a safe call, it may receive null when helper
            // is null.
            NoUnderlineSpanUtil.changeTextStyle(helper?.getView<TextView>(R.id.tv_phone))
        }
    }
}
