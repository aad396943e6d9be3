/*
 * These are the callbacks CardActivationPresenter calls after an activation request.
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.card.bean.CardBasicEntity

/**
 * The failure callback takes no argument, so no error details reach the view.
 */
interface IActivationView {

    fun onActivationSuccess(entity: CardBasicEntity)

    fun onActivationFailed()
}
