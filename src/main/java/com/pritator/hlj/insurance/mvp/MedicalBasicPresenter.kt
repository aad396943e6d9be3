/*
 * Sends the MEDICAL_BASIC request for one person and hands the view either the parsed
 * MedicalBalanceEntity or a failure without its cause; cancelTag lets the caller abandon the
 * request.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.insurance.bean.MedicalBalanceEntity
import com.pritator.hlj.insurance.bean.param.MedicalBasicParam
import com.pritator.hlj.insurance.common.InsuranceCommon

class MedicalBasicPresenter(var view: IMedicalBalanceView) {
    /**
     * Uses the same constant that getMedicalBasic passes to the request, so change both together.
     */
    fun cancelTag() {
        OkGoManager.getInstance().myCancelTag(InsuranceCommon.MEDICAL_BASIC)
    }
    /**
     * xm may be null here and is passed on unchanged.
     */
    fun getMedicalBasic(sfzh: String, xm: String?) {
        // the first parameter keeps its default
        val param = MedicalBasicParam(sfzh = sfzh, xm = xm)
        OkGoManager.getInstance().okGoRequestManage(InsuranceCommon.MEDICAL_BASIC, param, MedicalBalanceEntity::class.java,
                object : OkGoRequestCallback<MedicalBalanceEntity>() {
                    override fun onSuccess(t: MedicalBalanceEntity) {
                        view.onMedicalBasic(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        view.onMedicalBasicFail()
                    }
                })
    }
}
