/*
 * Requests one page of payment records for xm and sfzh between ksny and jsny, reporting to an
 * OldAgeContract.View. Unlike the neighbouring presenters, it forwards the throwable on failure.
 * It also sends the request path along with the success result, so the receiving view can see
 * which endpoint answered.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.insurance.bean.MedicalPaymentInfoEntity
import com.pritator.hlj.insurance.bean.param.MedicalConsumptionParam
import com.pritator.hlj.insurance.mvp.person.old_age.OldAgeContract

/**
 * 主要是当前类中方法 调用到OkgoManager中的okGoRequestManage方法
 */

class MedicalPaymentInfoPresenter(var view: OldAgeContract.View) {
    fun getPaymentInfo(pageNo: Int,xm: String,sfzh: String,ksny: String,jsny: String) {
        val param = MedicalConsumptionParam(pageno = pageNo,xm = xm,sfzh = sfzh,ksny = ksny,jsny = jsny)
        OkGoManager.getInstance().okGoRequestManage("/sisp/iface/rest/getMIPaymentRecord",param,MedicalPaymentInfoEntity::class.java,object: OkGoRequestCallback<MedicalPaymentInfoEntity>(){
            override fun onError(throwable: Throwable?) {
                view.onCallFail(throwable)
            }

            override fun onSuccess(t: MedicalPaymentInfoEntity) {
                view.onCallSuccess(t,"/sisp/iface/rest/getMIPaymentRecord")
            }

        })
    }
    /**
     * For the pairing to hold, this must pass exactly the path string used in getPaymentInfo.
     */
    fun cancelTAG(){
        OkGoManager.getInstance().myCancelTag("/sisp/iface/rest/getMIPaymentRecord")
    }
}
