/*
 * Callbacks through which CardMessagePresenter delivers the parsed entity or a failure.
 */
package com.pritator.hlj.login.mvp

import com.pritator.hlj.login.bean.CardMessageEntity

interface ICardMessageView {

    fun onCardMessageSuccess(entity: CardMessageEntity)
    fun onCardMessageFail()
}
