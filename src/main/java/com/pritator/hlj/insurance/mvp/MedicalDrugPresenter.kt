/*
 * Fetches one page from getDrugCatalogInfo filtered by zwmc. It reports onMedicalDrugSuccess with
 * the parsed entity, or onMedicalDrugFail without the error. onCancel passes the same path to
 * myCancelTag, so both literals must stay identical.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.insurance.bean.MedicalDrugEntity
import com.pritator.hlj.insurance.bean.param.MedicalDrupParam

/**
 * 主要是当前类中方法 调用到OkgoManager中的okGoRequestManage方法
 */

class MedicalDrugPresenter(var view: IMedicalDrugView) {
    fun getMedicalDrug(pageNo: Int, zwmc: String) {
        // pageNo goes into pageno unchanged, so the page numbering follows whatever convention the
        // caller uses.
        var param = MedicalDrupParam(pageno = pageNo, zwmc = zwmc)
        OkGoManager.getInstance().okGoRequestManage("/sisp/iface/rest/getDrugCatalogInfo", param, MedicalDrugEntity::class.java, object : OkGoRequestCallback<MedicalDrugEntity>() {
            override fun onError(throwable: Throwable?) {
                view.onMedicalDrugFail()
            }

            override fun onSuccess(t: MedicalDrugEntity) {
                view.onMedicalDrugSuccess(t)

            }
        })
    }
    fun onCancel() {
        OkGoManager.getInstance().myCancelTag("/sisp/iface/rest/getDrugCatalogInfo")
    }
}
