/*
 * Receives CardApplyPresenter's eligibility reply, or a failure code.
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.card.bean.CanApplyEntity

interface  ICardApplyView {

    fun onSuccess(entity : CanApplyEntity)

    /**
     * CardApplyPresenter only ever passes 1.
     */
    fun onFail(what : Int)

}
