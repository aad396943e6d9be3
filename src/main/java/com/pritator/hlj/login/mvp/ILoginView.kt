/*
 * Callbacks LoginPresenter uses to report a parsed login result or failure.
 */
package com.pritator.hlj.login.mvp

import com.pritator.hlj.login.bean.UserLoginEntity

interface ILoginView {

    fun onLoginSuccess(entity: UserLoginEntity)
    fun onLoginFail()
}
