package com.pritator.hlj.register.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * @Description 检查用户名是否存在
 */
data class ValidateAccountCheckParam(
    /**
     * 渠道号
     */
    var channelcode: String = "App",
    /**
     * Token
     */
    var tokenid: String? = JinLinApp.mTokenId,
    /**
     * 账户id
     */
    var accountId: String? = null,
    /**
     * 身份证号
     */

    var sfzh: String? = null,
    /**
     * 账户名
     */
    var accountName: String? = null,
    /**
     * 姓名
     */
    var userName: String? = null
)
