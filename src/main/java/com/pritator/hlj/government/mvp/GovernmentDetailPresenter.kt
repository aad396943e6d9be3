/*
 * Loads one government notice's detail for a view: the id is wrapped in a GovernmentDetailParam
 * and sent to the detail path through the shared OkGoManager, and the parsed entity or a bare
 * failure goes back to the view.
 */
package com.pritator.hlj.government.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.government.bean.GovernmentDetailEntity
import com.pritator.hlj.government.bean.param.GovernmentDetailParam

class GovernmentDetailPresenter (var view: IGovernmentDetailView) {

    fun getGovernmentNoticeDetail(id: String) {
        val governmentNoticeParam = GovernmentDetailParam(id = id)
        OkGoManager.getInstance().okGoRequestManage("/sisp/gov/notice/getGovernmentDetail", governmentNoticeParam, GovernmentDetailEntity::class.java,
            object : OkGoRequestCallback<GovernmentDetailEntity>() {
                override fun onSuccess(t: GovernmentDetailEntity) {
                    view.onGovernmentDetail(t)
                }

                override fun onError(throwable: Throwable?) {
                    view.onGovernmentDetailFailed()
                }
            })
    }

    /**
     * Passes the same path string that the request above uses, so the two must change together.
     */
    fun cancelTAG() {
        OkGoManager.getInstance().myCancelTag("/sisp/gov/notice/getGovernmentDetail")
    }
}
