/*
 * Loads the user's message list and updates or deletes messages, reporting each outcome to an
 * IMyNewsView. Both requests parse the reply as MyNewsEnitity and call the matching success or
 * failure method. The identity values come from the caller rather than from stored preferences.
 */
package com.pritator.hlj.mine.mvp

import com.pritator.hlj.base.bean.MyNewsEnitity
import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.mine.bean.MyNewsParam
import com.pritator.hlj.mine.bean.param.MessageUpdateOrDeleteParam

class MyNewsPresenter(view: IMyNewsView) {

    var view: IMyNewsView = view

    fun getMyNewsList(sfzh: String, name: String, status: String) {
        val param = MyNewsParam(sfzh = sfzh, name = name, messageStatus = status)
    }

    /**
     * 查询消息列表
     */
    fun getMyNewsList(sfzh: String, name: String) {
        // messageStatus is sent as an empty string, so the list query carries no status value.
        val param = MyNewsParam(sfzh = sfzh, name = name, messageStatus = "")
        OkGoManager.getInstance().okGoRequestManage(
            "/sisp/iface/message/getMessageList",
            param,
            MyNewsEnitity::class.java,
            object : OkGoRequestCallback<MyNewsEnitity>() {
                override fun onSuccess(t: MyNewsEnitity) {
                    view.onListSuccess(t)
                }

                override fun onError(throwable: Throwable?) {
                    view.onListFailed()
                }
            }
        )
    }

    /**
     * 更新或删除消息
     */
    fun updateMessage(ids: String, messageStatus: String) {
        // Update and delete share this one path; only the ids string and the messageStatus passed
        // by the caller differ between them. The reply is parsed as the same MyNewsEnitity type
        // the list uses.
        val param = MessageUpdateOrDeleteParam(ids = ids, messageStatus = messageStatus)
        OkGoManager.getInstance().okGoRequestManage(
            "/sisp/iface/message/updateOrDeleteMessages",
            param,
            MyNewsEnitity::class.java,
            object : OkGoRequestCallback<MyNewsEnitity>() {
                override fun onSuccess(t: MyNewsEnitity) {
                    view.onUpdateSuccess(t)
                }

                override fun onError(throwable: Throwable?) {
                    view.onUpdateFailed()
                }
            }
        )
    }

}
