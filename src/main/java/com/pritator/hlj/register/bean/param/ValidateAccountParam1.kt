package com.pritator.hlj.register.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * @Description 校验身份证
 */
data class ValidateAccountParam1(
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
    val findMethod: String = "1"
)
