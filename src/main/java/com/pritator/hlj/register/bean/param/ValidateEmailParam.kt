package com.pritator.hlj.register.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * @Description 验证邮箱
 */
data class ValidateEmailParam(
    /**
     * 渠道号
     */
    var channelcode: String = "App",
    /**
     * Token
     */
    var tokenid: String? = JinLinApp.mTokenId,
    /**
     * 邮箱
     */
    var email: String?
)
