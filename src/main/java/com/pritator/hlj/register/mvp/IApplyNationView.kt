/*
 * Callbacks for ApplyCardNationPresenter's single dictionary request.
 */
package com.pritator.hlj.register.mvp

import com.pritator.hlj.register.bean.ApplyInformationDicListEntity

interface IApplyNationView {
    fun onSuccess(dicListEntity: ApplyInformationDicListEntity)
    fun onFailed()
}
