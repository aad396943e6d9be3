/*
 * Fetches one person's record from getPersonalInsuredCertificate, with no paging. It hands the
 * parsed entity to onMedicalBasic, or calls onMedicalBasicFail without the throwable. cancelTag
 * uses the same path literal, so the two must stay in step.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.insurance.bean.MedicalInsuredCertificateEnitity
import com.pritator.hlj.insurance.bean.param.MedicalInsuredCertificateParam

/**
 * 主要是当前类中方法 调用到OkgoManager中的okGoRequestManage方法
 */

class MedicalInsuredCertificatePresenter(var view: IMedicalInsuredCertificateView) {
    fun getMedicalInsuredCertificate(sfzh: String, xm: String) {
        // The caller's sfzh and xm are stored as idCard and name, so the parameter class uses
        // different field names from this method's arguments.
        val param = MedicalInsuredCertificateParam(idCard = sfzh, name = xm)
        OkGoManager.getInstance().okGoRequestManage("/sisp/iface/rest/getPersonalInsuredCertificate", param, MedicalInsuredCertificateEnitity::class.java, object : OkGoRequestCallback<MedicalInsuredCertificateEnitity>() {
            override fun onSuccess(t: MedicalInsuredCertificateEnitity) {
                view.onMedicalBasic(t)

            }

            override fun onError(throwable: Throwable?) {
                view.onMedicalBasicFail()

            }
        })

    }

    fun cancelTag() {
        OkGoManager.getInstance().myCancelTag("/sisp/iface/rest/getPersonalInsuredCertificate")
    }
}
