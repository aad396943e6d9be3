/*
 * Fetches one dictionary list for a group id and area from the applycard-service dictionary
 * endpoint and hands it to an IApplyNationView. The parsed ApplyInformationDicListEntity goes to
 * onSuccess, and any error goes to onFailed.
 */
package com.pritator.hlj.register.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.register.bean.ApplyInformationDicListEntity
import com.pritator.hlj.register.bean.param.AalldictionaryParam

class ApplyCardNationPresenter(var iApplyNationView:IApplyNationView ) {
    fun getNation(groupId: String,area: String) {
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/common/findByAllDictionary",
                AalldictionaryParam(
                        groupid = groupId,
                        area = area
                ),
                ApplyInformationDicListEntity::class.java,
                object : OkGoRequestCallback<ApplyInformationDicListEntity>() {
                    override fun onSuccess(t: ApplyInformationDicListEntity) {
                        iApplyNationView.onSuccess(t)
                    }

                    // The throwable, which may be null, is dropped, so the view learns only that
                    // the request failed.
                    override fun onError(throwable: Throwable?) {
                        iApplyNationView.onFailed()
                    }
                }
        )
    }
    }
