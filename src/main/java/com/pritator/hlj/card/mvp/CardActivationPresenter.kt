/*
 * Sends the card activation request built from an ID number and a name. The reply goes back to
 * IActivationView: the parsed entity on success, and a failure call with no details otherwise.
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.card.bean.CardBasicEntity
import com.pritator.hlj.card.bean.param.CardBasicParam
import com.pritator.hlj.card.common.CardCommon.CARD_ACTIVATION

/**
 * @desc 卡片激活
 */
class CardActivationPresenter(activationView: IActivationView) {

    var activationView: IActivationView

    init {
        this.activationView = activationView
    }

    /**
     * @desc 卡片激活请求
     * @param sfzh 身份证号码
     * @param xm 姓名
     * */
    fun cardActivation(sfzh: String?, xm: String?) {

        // Each `!!` throws NullPointerException before any request is sent if its argument is
        // null. After this point both values are smart-cast to String for CardBasicParam.
        sfzh!!
        xm!!
        var param = CardBasicParam(sfzh = sfzh, xm = xm)
        OkGoManager.getInstance().okGoRequestManage(CARD_ACTIVATION,
                param,
                CardBasicEntity::class.java,
                object : OkGoRequestCallback<CardBasicEntity>() {
                    override fun onSuccess(t: CardBasicEntity) {
                        activationView.onActivationSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        activationView.onActivationFailed()
                    }
                })
    }


}
