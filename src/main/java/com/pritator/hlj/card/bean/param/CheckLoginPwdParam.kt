package com.pritator.hlj.card.bean.param

/**
 * 验证登录密码
 */
data class CheckLoginPwdParam(
        var channelcode: String = "App",
        var accountId: String,
        var phone:String? = "",
        var accountPwd: String,
        var reAccountPwd: String? = ""
)
