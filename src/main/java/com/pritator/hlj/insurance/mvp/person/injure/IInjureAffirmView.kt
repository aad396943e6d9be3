/*
 * Declares what an injury-affirmation screen must offer: preset three-month and half-year ranges,
 * a chosen range with start and end pickers, and success or failure callbacks.
 */
package com.pritator.hlj.insurance.mvp.person.injure

import com.pritator.hlj.insurance.bean.person.injure.InjuryAffirmEntity

interface IInjureAffirmView {

    /**
     * 三个月
     */
    fun getThreeMonthData()

    /**
     * 半年
     */
    fun getHalfAYearData()

    /**
     * 选择的
     */
    fun getData()

    /**
     * 日期的选择
     */
    fun showStartTimePick()

    fun showEndTimePick()

    fun onFetchDataSucceed(entity: InjuryAffirmEntity)

    fun onFetchDataFail()
}
