package com.pritator.hlj.register.bean.param

/**
 * @Description 验证码验证
 */
data class ValidateCaptchaParam(
    /**
     * 渠道号
     */
    var channelcode: String = "App",
    /**
     * 身份证号
     */
    var certNo: String? = null,
    /**
     * 验证码
     */
    var captcha: String? = null
)
