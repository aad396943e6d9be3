/*
 * Loads one page of records from findExpendReimbursementList for the given sfzh, xm and page. The
 * parsed entity goes to onMedicalBasic, and a failure calls onMedicalBasicFail without the
 * throwable. cancelTag reuses the request path as its argument, so renaming the path means editing
 * both places.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.insurance.bean.MedicalExpendReimbursementEnitity
import com.pritator.hlj.insurance.bean.param.MedicalExpendReimbursementParam

/**
 * 主要是当前类中方法 调用到OkgoManager中的okGoRequestManage方法
 */

class MedicalExpendReimbursementPresenter(var view: IMedicalExpendReimbursementView) {
    fun getMedicalExpendReimbursement(sfzh: String, xm: String, pageno: Int) {
        // Named arguments bind each value to its field by name, so reordering this method's
        // parameters cannot swap sfzh and xm.
        val param = MedicalExpendReimbursementParam(sfzh = sfzh, xm = xm, pageno = pageno)
        OkGoManager.getInstance().okGoRequestManage("/sisp/iface/rest/findExpendReimbursementList", param, MedicalExpendReimbursementEnitity::class.java, object : OkGoRequestCallback<MedicalExpendReimbursementEnitity>() {
            override fun onSuccess(t: MedicalExpendReimbursementEnitity) {
                view.onMedicalBasic(t)
            }

            override fun onError(throwable: Throwable?) {
                view.onMedicalBasicFail()
            }
        })

    }

    fun cancelTag() {
        OkGoManager.getInstance().myCancelTag("/sisp/iface/rest/findExpendReimbursementList")
    }

}
