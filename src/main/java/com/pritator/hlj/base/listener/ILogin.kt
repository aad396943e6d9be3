package com.pritator.hlj.base.listener

/**
 * Told when the user signs in or out.
 */
interface ILogin {

    fun afterSuccessfulLogin()

    fun afterLogOut()
}
