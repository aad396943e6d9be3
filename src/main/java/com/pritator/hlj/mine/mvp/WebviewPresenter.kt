/*
 * Fetches government notices for a web-view screen: a paged list filtered by groupId and code, and
 * the detail of one notice by id. Each call posts its parameter object to its own path. It then
 * forwards the parsed entity or the failure to the IWebviewView held in accountView.
 */
package com.pritator.hlj.mine.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.mine.bean.WebviewDetailEntity
import com.pritator.hlj.mine.bean.WebviewEntity
import com.pritator.hlj.mine.bean.WebviewPDetailaram
import com.pritator.hlj.mine.bean.WebviewParam

class WebviewPresenter(accountView: IWebviewView) {

    var accountView: IWebviewView = accountView

    /**
     * 查询通知列表
     */
    fun getInfo(pageno: Int, groupId: String , code :String) {
        // pageno is passed through unchanged, so the caller decides whether pages start at 0 or 1.
        val param = WebviewParam(
            groupId = groupId,
            code = code,
            pageno = pageno
        )
        OkGoManager.getInstance().okGoRequestManage(
            "/sisp/gov/notice/getNoticeList",
            param,
            WebviewEntity::class.java,
            object : OkGoRequestCallback<WebviewEntity>() {
                override fun onSuccess(t: WebviewEntity) {
                    accountView.onSuccess(t)
                }

                override fun onError(throwable: Throwable?) {
                    accountView.onFailed()
                }
            }
        )
    }

    fun getdetail(id: String){
        // Only the id is sent; the reply is parsed as WebviewDetailEntity and routed to the detail
        // callbacks, which are separate from the list ones.
        val detailaram=    WebviewPDetailaram(id = id)
        OkGoManager.getInstance().okGoRequestManage("/sisp/gov/notice/getGovernmentDetail",
            detailaram,
            WebviewDetailEntity::class.java,
            object : OkGoRequestCallback<WebviewDetailEntity>() {
                override fun onSuccess(t: WebviewDetailEntity) {
                    accountView.onDetailSuccess(t)
                }

                override fun onError(throwable: Throwable?) {
                    accountView.onDetailFailed()
                }
            }
        )
    }
}
