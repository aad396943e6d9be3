/*
 * Receives both progress-query replies. Each reply has its own success and failure method.
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.card.bean.CardScheduleEntity
import com.pritator.hlj.login.bean.CardMessageEntity

interface IScheduleQueryView {

    fun onFilterIscheduleSuccess(entity: CardScheduleEntity)

    fun onCardMessageSuccess(entity: CardMessageEntity)

    /**
     * CardIScheduleQueryPresenter passes 3 here when queryISchedule fails.
     */
    fun onRequestFail(what : Int)

    /**
     * CardIScheduleQueryPresenter passes 2 here when queryCardGetMessage fails.
     */
    fun onCardMessageFail(what: Int)
}
