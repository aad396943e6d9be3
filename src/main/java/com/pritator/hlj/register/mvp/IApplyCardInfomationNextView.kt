/*
 * Callbacks for ApplyCardNextPresenter: one success and one failure method per dictionary list,
 * plus one pair for the application submit. The failure methods take no argument, so
 * implementations get no cause to show.
 */
package com.pritator.hlj.register.mvp

import com.pritator.hlj.register.bean.ApplyCardSendEntity
import com.pritator.hlj.register.bean.ApplyInformationDicListEntity

interface IApplyCardInfomationNextView {
    //人员类别
    fun onPeopleSuccess(dicListEntity: ApplyInformationDicListEntity)
    fun onPeopleFailed()
    //居住地
    fun onResidenceSuccess(dicListEntity: ApplyInformationDicListEntity)
    fun onResidenceFailed()
    //手机类型
    fun onPhonetypeSuccess(dicListEntity: ApplyInformationDicListEntity)
    fun onPhonetypeFailed()
    //行业
    fun onIndustrySuccess(dicListEntity: ApplyInformationDicListEntity)
    fun onIndustryFailed()
    //职业
    fun onOccupationSuccess(dicListEntity: ApplyInformationDicListEntity)
    fun onOccupationFailed()
    //申领
    fun onApplyCardSendSuccess(data: ApplyCardSendEntity)
    fun onApplyCardFailed()
}
