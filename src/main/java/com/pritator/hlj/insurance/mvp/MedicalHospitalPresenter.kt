/*
 * Requests one page from getThirdClassDesignatedHospitalInfo and reports the outcome through the
 * view's onMedicalDrugSuccess and onMedicalDrugFail callbacks. cancelTag passes the identical path
 * to myCancelTag.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.insurance.bean.MedicalHospitalEntity
import com.pritator.hlj.insurance.bean.param.MedicalHospitalParam

/**
 * 主要是当前类中方法 调用到OkgoManager中的okGoRequestManage方法
 */

class MedicalHospitalPresenter(var view: IMedicalHospitalView) {
    fun getMedicalHospital(pageNo: Int) {
       // Unlike the designated hospital query, there is no name filter here; the page number is
       // the only input.
       var param= MedicalHospitalParam(pageno = pageNo)
        OkGoManager.getInstance().okGoRequestManage("/sisp/iface/rest/getThirdClassDesignatedHospitalInfo",param,MedicalHospitalEntity::class.java,object :OkGoRequestCallback<MedicalHospitalEntity>(){
            override fun onError(throwable: Throwable?) {
                view.onMedicalDrugFail()
            }

            override fun onSuccess(t: MedicalHospitalEntity) {
                view.onMedicalDrugSuccess(t)
            }

        })
    }

    fun cancelTag(){
        OkGoManager.getInstance().myCancelTag("/sisp/iface/rest/getThirdClassDesignatedHospitalInfo")
    }
}
