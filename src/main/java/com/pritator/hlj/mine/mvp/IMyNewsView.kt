/*
 * Receives MyNewsPresenter's list results and its update-or-delete results, each through its own
 * success and failure method.
 */
package com.pritator.hlj.mine.mvp

import com.pritator.hlj.base.bean.MyNewsEnitity

interface IMyNewsView {

    fun onListSuccess(entity: MyNewsEnitity)

    fun onListFailed()

    fun onUpdateSuccess(entity: MyNewsEnitity)

    fun onUpdateFailed()

}
