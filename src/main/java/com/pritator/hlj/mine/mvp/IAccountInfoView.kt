/*
 * Receives the outcome of AccountInfoPresenter.queryAccountInfo: either the parsed entity or a
 * failure signal.
 */
package com.pritator.hlj.mine.mvp

import com.pritator.hlj.mine.bean.AccountInfoEntity

interface IAccountInfoView {

    fun onAccountInfo(entity: AccountInfoEntity)

    fun onRequestFailed()

}
