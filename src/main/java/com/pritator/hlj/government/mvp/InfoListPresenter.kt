/*
 * Requests a page of information notices for one group. The page number and group id go into an
 * InfoNoticeParam, which is sent to the same notice-list path that the government list uses, and
 * the parsed entity or a failure is passed to the view.
 */
package com.pritator.hlj.government.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.government.bean.InfoNoticeEntity
import com.pritator.hlj.government.bean.param.InfoNoticeParam

class InfoListPresenter (var view: IInfoListView) {

    fun getInfoNoticeList(pageNo: Int, group: String?) {
        val infoParam = InfoNoticeParam(pageno = pageNo, groupId = group)
        OkGoManager.getInstance().okGoRequestManage("/sisp/gov/notice/getNoticeList", infoParam, InfoNoticeEntity::class.java,
            object : OkGoRequestCallback<InfoNoticeEntity>() {
                override fun onSuccess(t: InfoNoticeEntity) {
                    view.onInfoNoticeList(t)
                }

                override fun onError(throwable: Throwable?) {
                    view.onInfoNoticeListFail()
                }
            })
    }

}
