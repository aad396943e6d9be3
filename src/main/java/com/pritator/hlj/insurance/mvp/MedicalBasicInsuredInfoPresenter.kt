/*
 * Builds the basic-insured-info parameters from sfzh and xm and sends them to the
 * MEdical_BasicInsure path through OkGoManager. It then passes the parsed
 * MedicalBasicInsuredInfoEntity, or a failure, to the view given at construction.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.insurance.bean.MedicalBasicInsuredInfoEntity
import com.pritator.hlj.insurance.bean.param.MedicalBasicInsuredInfoParam
import com.pritator.hlj.insurance.common.InsuranceCommon

class MedicalBasicInsuredInfoPresenter(var view: IMedicalBasicInsuredInfoView) {

    /**
     * Unlike the other presenters, this one offers no cancel method for a pending call.
     */
    fun getMedicalBasicInsured(sfzh: String, xm: String) {

        // the first three parameters keep their defaults
        val param = MedicalBasicInsuredInfoParam(sfzh = sfzh, xm = xm)
        OkGoManager.getInstance().okGoRequestManage(InsuranceCommon.MEdical_BasicInsure, param, MedicalBasicInsuredInfoEntity::class.java,
                object : OkGoRequestCallback<MedicalBasicInsuredInfoEntity>() {
                    override fun onSuccess(t: MedicalBasicInsuredInfoEntity) {
                        view.onMedicalBasic(t)
                    }

                    // The throwable is dropped here, so the view learns only that the call failed.
                    override fun onError(throwable: Throwable?) {
                        view.onMedicalBasicFail()
                    }
                })
    }
}
