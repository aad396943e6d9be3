package com.pritator.hlj.register.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * @Description 通过账户名获取手机号
 */
data class ValidateAccountParam2(
    /**
     * 渠道号
     */
    var channelcode: String = "App",
    /**
     * Token
     */
    var tokenid: String? = JinLinApp.mTokenId,
    /**
     * 账户ID
     */
    var accountId: String? = null,
    /**
     * 身份证号
     */
    var sfzh: String? = null,

    /**
     * 1-输入身份证号查找用户名，2-输入用户名查找用户基本信息。
     */
    val findMethod: String = "2"
)
