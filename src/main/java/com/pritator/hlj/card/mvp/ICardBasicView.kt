/*
 * Shared by the loss report and the loss release, which both call these methods.
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.card.bean.CardBasicEntity

interface ICardBasicView {

    fun onCardBasicRequestSuccess(entity: CardBasicEntity)

    /**
     * No code is passed, so the failing operation is not identified here.
     */
    fun onCardBasicRequestFaild()

}
