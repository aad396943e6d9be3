/*
 * Requests a page of government notices for a view, filtered by an optional code, and hands the
 * parsed entity or a failure signal to that view. Both overloads send to the same list path
 * through OkGoManager with identical callbacks and differ only in whether the page size is set.
 */
package com.pritator.hlj.government.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.government.bean.GovernmentNoticeEntity
import com.pritator.hlj.government.bean.param.GovernmentNoticeParam

class GovernmentPresenter (var view: IGovernmentView) {

    /**
     * Leaves out pagesize, so GovernmentNoticeParam's own default page size applies, and a null
     * code is passed through as is.
     */
    fun getGovernmentNoticeList(pageNo: Int, code: String?) {
        val governmentNoticeParam = GovernmentNoticeParam(pageno = pageNo, code = code)
        OkGoManager.getInstance().okGoRequestManage("/sisp/gov/notice/getNoticeList", governmentNoticeParam, GovernmentNoticeEntity::class.java,
            object : OkGoRequestCallback<GovernmentNoticeEntity>() {
                override fun onSuccess(t: GovernmentNoticeEntity) {
                    view.onGovernmentNotice(t)
                }

                override fun onError(throwable: Throwable?) {
                    view.onGovernmentNoticeFail()
                }
            })
    }

    /**
     * pz becomes the pagesize field, so use this overload when a page size other than the default
     * is needed.
     */
    fun getGovernmentNoticeList(pageNo: Int, code: String?, pz : Int) {
        val governmentNoticeParam = GovernmentNoticeParam(pageno = pageNo, pagesize = pz, code = code)
        OkGoManager.getInstance().okGoRequestManage("/sisp/gov/notice/getNoticeList", governmentNoticeParam, GovernmentNoticeEntity::class.java,
            object : OkGoRequestCallback<GovernmentNoticeEntity>() {
                override fun onSuccess(t: GovernmentNoticeEntity) {
                    view.onGovernmentNotice(t)
                }

                override fun onError(throwable: Throwable?) {
                    view.onGovernmentNoticeFail()
                }
            })
    }

}
