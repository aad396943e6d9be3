/*
 * Holds a password-reset request: tokenid is read from JinLinApp at construction, and every field
 * except channelcode and tokenid starts null.
 */
package com.pritator.hlj.register.bean.param

import com.pritator.hlj.base.JinLinApp

data class ResetPwdParam(
    var channelcode: String = "App",
    var tokenid: String? = JinLinApp.mTokenId,
    var accountId: String? = null,
    var sfzh: String? = null,
    var newPassWord: String? = null,
    var password: String? = null,
    var againPassword: String? = null,
)
