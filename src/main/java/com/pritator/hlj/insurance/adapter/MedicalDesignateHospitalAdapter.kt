/*
 * Binds designated-hospital rows with name, phone, area and address. Any null or empty field is
 * replaced with an empty string before it is set.
 */
package com.pritator.hlj.insurance.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.MedicalDesignateHospitalEntity

class MedicalDesignateHospitalAdapter(data: List<MedicalDesignateHospitalEntity.PageBean.BankListBean>) : BaseQuickAdapter<MedicalDesignateHospitalEntity.PageBean.BankListBean, BaseViewHolder>(R.layout.item_designate_hospital, data) {
    override fun convert(helper: BaseViewHolder?, item: MedicalDesignateHospitalEntity.PageBean.BankListBean?) {
        item?.let {
            // isNullOrEmpty turns null into "", so the view gets a non-null string; for example, a
            // null jgmc shows as blank text.
            helper?.getView<TextView>(R.id.tv_designate_name)?.text = if(item.jgmc.isNullOrEmpty()) "" else item.jgmc
            helper?.getView<TextView>(R.id.tv_designate_phone)?.text = if(item.lxdh.isNullOrEmpty()) "" else item.lxdh
            helper?.getView<TextView>(R.id.tv_designate_area)?.text = if(item.tcqh.isNullOrEmpty()) "" else item.tcqh
            helper?.getView<TextView>(R.id.tv_designate_address)?.text = if(item.txdz.isNullOrEmpty()) "" else item.txdz
        }
    }
}
