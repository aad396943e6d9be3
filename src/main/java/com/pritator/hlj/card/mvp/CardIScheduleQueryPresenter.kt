/*
 * Queries card application progress. The two methods post the same name and ID to the same path,
 * GET_CARDPROGRESS, but parse the reply into different types. queryISchedule yields a
 * CardScheduleEntity and reports failure as onRequestFail(3). queryCardGetMessage yields a
 * CardMessageEntity and reports failure as onCardMessageFail(2). Neither method cancels before it
 * sends.
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.card.bean.CardScheduleEntity
import com.pritator.hlj.card.bean.param.ISCheduleQueryParam
import com.pritator.hlj.card.common.CardCommon.GET_CARDPROGRESS
import com.pritator.hlj.login.bean.CardMessageEntity

/**
 * @desc 申领进度
 */
class CardIScheduleQueryPresenter(IScheduleQueryView : IScheduleQueryView) {

    var IScheduleQueryView : IScheduleQueryView = IScheduleQueryView

    /**
     * @desc 卡片信息查询
     * @param xm 姓名
     * @param sfzh 身份证号
     * */
    fun queryISchedule(xm: String?, sfzh: String?) {
        // xm and sfzh stay nullable here and are passed to the parameter as given.
        val param = ISCheduleQueryParam(xm = xm, sfzh = sfzh)
        OkGoManager.getInstance().okGoRequestManage(GET_CARDPROGRESS,
                param,
                CardScheduleEntity::class.java,
                object : OkGoRequestCallback<CardScheduleEntity>() {
                    override fun onSuccess(t: CardScheduleEntity) {
                        IScheduleQueryView.onFilterIscheduleSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        IScheduleQueryView.onRequestFail(3)

                    }
                })
    }

    /**
     * @desc 获取另外一份的信息
     * */
    fun queryCardGetMessage(xm: String?, sfzh: String?) {
        val param = ISCheduleQueryParam(xm = xm, sfzh = sfzh)
        // The path and parameter are the same as in queryISchedule. Only the target class and the
        // callbacks differ.
        OkGoManager.getInstance().okGoRequestManage(GET_CARDPROGRESS,
                param,
                CardMessageEntity::class.java,
                object : OkGoRequestCallback<CardMessageEntity>() {
                    override fun onSuccess(t: CardMessageEntity) {
                        IScheduleQueryView.onCardMessageSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        IScheduleQueryView.onCardMessageFail(2)

                    }
                })
    }


    /**
     * The tag is GET_CARDPROGRESS, the path that both queries use.
     */
    fun cancel1() {
        OkGoManager.getInstance().myCancelTag(GET_CARDPROGRESS)
    }

    /**
     * Same body as cancel1. Both pass GET_CARDPROGRESS to myCancelTag, so the argument does not
     * tell the two queries apart.
     */
    fun cancel2() {
        OkGoManager.getInstance().myCancelTag(GET_CARDPROGRESS)
    }
}
