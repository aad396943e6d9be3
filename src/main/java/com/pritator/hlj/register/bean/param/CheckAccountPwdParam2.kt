package com.pritator.hlj.register.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * 检查账号或密码是否正确
 */
data class CheckAccountPwdParam2(
        var channelcode: String = "App",
        var deviceid: String = JinLinApp.mDeviceId,
        var tokenid: String? = com.pritator.hlj.base.JinLinApp.mTokenId,
        var accountId: String?,
        var phone: String = "",
        var accountPwd: String?
)
