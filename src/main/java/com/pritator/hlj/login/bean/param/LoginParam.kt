package com.pritator.hlj.login.bean.param

/**
 * 用户登录参数
 */
data class LoginParam(
        var channelcode: String = "App",
        var sfzh: String,
        var password: String
)
