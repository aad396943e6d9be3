/*
 * Gets one success or failure callback for any of SaveAccountPresenter's three save calls.
 */
package com.pritator.hlj.mine.mvp

import com.pritator.hlj.mine.bean.MineBasicBean

interface ISaveAccountView {

    fun onSaveSuccess(entity: MineBasicBean)

    fun onSaveFailed()

}
