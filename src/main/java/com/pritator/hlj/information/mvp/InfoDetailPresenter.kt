/*
 * Requests one notice's detail by id from the getGovernmentDetail path. The parsed
 * InfoDetailEntity goes to the view, and any error calls the view's failure hook instead.
 */
package com.pritator.hlj.information.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.government.bean.param.InfoDetailParam
import com.pritator.hlj.government.mvp.IInfoDetailView
import com.pritator.hlj.information.bean.InfoDetailEntity

class InfoDetailPresenter(var detailView: IInfoDetailView) {


    /**
     * 获取资讯详情
     */
    fun getInfoDetail(id: String) {
        val param = InfoDetailParam(id = id)
        OkGoManager.getInstance().okGoRequestManage("/sisp/gov/notice/getGovernmentDetail", param, InfoDetailEntity::class.java, object : OkGoRequestCallback<InfoDetailEntity>() {
            override fun onSuccess(response: InfoDetailEntity) {
                detailView.onInfoNoticeDetail(response)
            }

            override fun onError(throwable: Throwable?) {
                detailView.onInfoNoticeDetailFail()
            }
        })
    }

    fun cancelTAG() {
        // Passes the same path string that getInfoDetail uses as its request path, so the two
        // strings must be changed together.
        OkGoManager.getInstance().myCancelTag("/sisp/gov/notice/getGovernmentDetail")
    }
}
