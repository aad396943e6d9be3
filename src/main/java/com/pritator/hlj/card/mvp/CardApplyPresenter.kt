/*
 * Asks the server whether the given person can apply for a card. The parsed CanApplyEntity goes to
 * onSuccess, and any error goes to onFail(1).
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.card.bean.CanApplyEntity
import com.pritator.hlj.card.bean.param.CanApplyParam
import com.pritator.hlj.card.common.CardCommon.CARDAPPLY_CANAPPLY

/***
 * @desc 是否可申领
 */
class CardApplyPresenter(ICardApplyView : ICardApplyView) {

    /**
     * The property shares the constructor parameter's name. Inside the methods the name refers to
     * this property.
     */
    var ICardApplyView : ICardApplyView = ICardApplyView

    /**
     * @desc 获取是否可申领
     * @param sfzh 身份证
     * @param xm 姓名
     * */
    fun CanApply(sfzh : String , xm : String) {
        val param = CanApplyParam(sfzh = sfzh , xm = xm)
        OkGoManager.getInstance().okGoRequestManage(CARDAPPLY_CANAPPLY,
                param,
                CanApplyEntity::class.java,
                object : OkGoRequestCallback<CanApplyEntity>() {
                    override fun onSuccess(t: CanApplyEntity) {
                        ICardApplyView.onSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        ICardApplyView.onFail(1)
                    }
                })
    }

    /**
     * CanApply does not call this method, so the tag is cancelled only when the caller asks.
     */
    fun cancel() {
        OkGoManager.getInstance().myCancelTag(CARDAPPLY_CANAPPLY)
    }
}
