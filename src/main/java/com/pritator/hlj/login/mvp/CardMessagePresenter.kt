/*
 * Fetches card status for a person and reports the outcome to an ICardMessageView.
 * queryCardMessage builds a CardBasicParam and sends it through OkGoManager to CARD_MESSAGE2. The
 * parsed CardMessageEntity goes to onCardMessageSuccess, and any error goes to onCardMessageFail
 * without its throwable. cancelTag passes the same path constant to myCancelTag, so that path is
 * the link between the two calls.
 */
package com.pritator.hlj.login.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.login.bean.CardMessageEntity
import com.pritator.hlj.login.bean.param.CardBasicParam
import com.pritator.hlj.login.common.UserApi

class CardMessagePresenter(var progressView: ICardMessageView) {

    /**
     * 查询用户卡信息
     */
    fun queryCardMessage(sfzh: String, xm: String) {
        // Named arguments leave channelcode at its "App" default.
        val param = CardBasicParam(sfzh = sfzh, xm = xm)
        //获取卡信息
        OkGoManager.getInstance().okGoRequestManage(
                UserApi.CARD_MESSAGE2,
                param, CardMessageEntity::class.java, object : OkGoRequestCallback<CardMessageEntity>() {

            override fun onSuccess(t: CardMessageEntity) {
                progressView.onCardMessageSuccess(t)
            }

            override fun onError(throwable: Throwable?) {
                progressView.onCardMessageFail()
            }
        })
    }


    /**
     * 网络请求特定取消功能
     */
    fun cancelTag() {
        OkGoManager.getInstance().myCancelTag(UserApi.CARD_MESSAGE2)
    }
}
