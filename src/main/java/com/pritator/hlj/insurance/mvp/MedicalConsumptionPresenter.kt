/*
 * Requests one page of MEDICAL_CONSUMPTION records for a person over a ksny-to-jsny range. It
 * forwards the parsed MedicalConsumptionEntity, or a failure, to the view through the
 * onMedicalDrug callbacks; cancelTAG abandons the request.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.insurance.bean.MedicalConsumptionEntity
import com.pritator.hlj.insurance.bean.param.MedicalConsumptionParam
import com.pritator.hlj.insurance.common.InsuranceCommon

class MedicalConsumptionPresenter(var view: IMedicalConsumptionView) {

    /**
     * Takes xm before sfzh, the reverse of the other presenters; both are Strings, so swapped
     * arguments still compile.
     */
    fun getMedicalHospital(pageNo: Int, xm: String, sfzh: String, ksny: String, jsny: String) {
        // page size and the first three parameters keep their defaults
        val param = MedicalConsumptionParam(pageno = pageNo, sfzh = sfzh, xm = xm, ksny = ksny, jsny = jsny)
        OkGoManager.getInstance().okGoRequestManage(InsuranceCommon.MEDICAL_CONSUMPTION, param, MedicalConsumptionEntity::class.java,
                object : OkGoRequestCallback<MedicalConsumptionEntity>() {
                    override fun onSuccess(t: MedicalConsumptionEntity) {
                        view.onMedicalDrugSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        view.onMedicalDrugFail()
                    }
                })
    }

    /**
     * Uses the same constant as the request path above, so the two must change together.
     */
    fun cancelTAG(){
        OkGoManager.getInstance().myCancelTag(InsuranceCommon.MEDICAL_CONSUMPTION)
    }

}
