/*
 * Reports a card lost or releases that report, each for an ID number and a name. Both operations
 * send the same parameter type, parse the same CardBasicEntity, and answer through the same two
 * view methods. So the view cannot tell from the callback which operation replied. There is no
 * cancel method, and neither call cancels an earlier one.
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.card.bean.CardBasicEntity
import com.pritator.hlj.card.bean.param.CardBasicParam
import com.pritator.hlj.card.common.CardCommon.RELEASE_LOSS
import com.pritator.hlj.card.common.CardCommon.REPORT_LOSS

/**
 * @desc 卡基本操作，挂失，解挂
 */
class CardBaiscPresenter(basicView: ICardBasicView) {


    /**
     * This field is shared by the loss and release flows, and it is read when each reply arrives.
     */
    var basicView : ICardBasicView

    init {
        this.basicView = basicView
    }


    /**
     * @desc 卡挂失
     * @param sfzh 身份证号
     * @param xm 姓名
     * */
    fun reportLoss(sfzh: String, xm: String) {

        // sfzh takes the ID number and xm the name.
        var param = CardBasicParam(sfzh = sfzh, xm = xm)
        // Only the path differs from releaseLoss.
        OkGoManager.getInstance().okGoRequestManage(REPORT_LOSS,
                param,
                CardBasicEntity::class.java,
                object : OkGoRequestCallback<CardBasicEntity>() {
                    override fun onSuccess(t: CardBasicEntity) {
                        basicView.onCardBasicRequestSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        // The throwable is dropped, and the view gets no code.
                        basicView.onCardBasicRequestFaild()
                    }
                })
    }


    /**
     * @desc 卡解挂
     * @param sfzh 身份证号
     * @param xm 姓名
     * */
    fun releaseLoss(sfzh: String, xm: String) {

        var param = CardBasicParam(sfzh = sfzh, xm = xm)
        // Apart from the path, this request is identical to the one in reportLoss.
        OkGoManager.getInstance().okGoRequestManage(RELEASE_LOSS,
                param,
                CardBasicEntity::class.java,
                object : OkGoRequestCallback<CardBasicEntity>() {
                    override fun onSuccess(t: CardBasicEntity) {
                        basicView.onCardBasicRequestSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        basicView.onCardBasicRequestFaild()
                    }
                })
    }

}
