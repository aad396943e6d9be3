/*
 * These are the callbacks for CheckLoginPwdPresenter's password check.
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.card.bean.CardBasicEntity

interface ICheckLoginPwdView {

    fun onCheckPwdSuccess(entity: CardBasicEntity)

    /**
     * CheckLoginPwdPresenter only passes 1 here.
     */
    fun onCheckPwdFailed(what: Int)
}
