/*
 * Receives WebviewPresenter's notice-list results through onSuccess/onFailed and its detail
 * results through onDetailSuccess/onDetailFailed.
 */
package com.pritator.hlj.mine.mvp

import com.pritator.hlj.mine.bean.WebviewDetailEntity
import com.pritator.hlj.mine.bean.WebviewEntity

interface IWebviewView {

    fun onSuccess(entity: WebviewEntity)

    fun onFailed()

    fun onDetailSuccess(entity: WebviewDetailEntity)

    fun onDetailFailed()
}
