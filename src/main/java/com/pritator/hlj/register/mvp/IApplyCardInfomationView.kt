/*
 * Callbacks for ApplyCardPresenter; the district query and both dictionary loads report through
 * these two pairs.
 */
package com.pritator.hlj.register.mvp

import com.pritator.hlj.register.bean.AllDictionaryEntity
import com.pritator.hlj.register.bean.ApplyInformationEntity

interface IApplyCardInfomationView {
    //查询网点
    fun onSuccess(applyInformationEntity: ApplyInformationEntity)
    fun onFailed()
    //查询所有字典表
    fun onALLDicSuccess(applyAllDicEntity: AllDictionaryEntity)
    fun onAllDicFailed()
}
