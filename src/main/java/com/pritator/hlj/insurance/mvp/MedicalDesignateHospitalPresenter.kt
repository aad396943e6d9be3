/*
 * Requests one page of designated hospital records filtered by jgmc and passes the result to the
 * view. A success hands over the parsed MedicalDesignateHospitalEntity, and a failure calls the
 * view with no details. The request path is also the argument to myCancelTag in cancelTag, so the
 * two literals must change together.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.insurance.bean.MedicalDesignateHospitalEntity
import com.pritator.hlj.insurance.bean.param.MedicalDesignateHospitalParam

/**
 * 主要是当前类中方法 调用到OkgoManager中的okGoRequestManage方法
 */

class MedicalDesignateHospitalPresenter(var view: IMedicalDesignateHospitalView) {
    fun getMedicalDesignateHospital(pageNo: Int, jgmc: String) {
        val param = MedicalDesignateHospitalParam(pageno = pageNo, jgmc = jgmc)
        OkGoManager.getInstance().okGoRequestManage("/sisp/iface/rest/getDesignatedHospitalInfo",param,MedicalDesignateHospitalEntity::class.java,object :OkGoRequestCallback<MedicalDesignateHospitalEntity>(){
            override fun onError(throwable: Throwable?) {
                // The throwable is not forwarded, so the view cannot tell one kind of failure from
                // another.
                view.onMedicalDesignateHospitalFail()
            }

            override fun onSuccess(t: MedicalDesignateHospitalEntity) {
                view.onMedicalDesignateHospitalSuccess(t)
            }

        })
    }

    fun cancelTag(){
        OkGoManager.getInstance().myCancelTag("/sisp/iface/rest/getDesignatedHospitalInfo")
    }
}
