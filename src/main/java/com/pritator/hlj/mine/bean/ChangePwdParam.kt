package com.pritator.hlj.mine.bean

/**
 * 修改密码参数（登录账号，登录密码）
 */
data class ChangePwdParam(
        /**
         * 渠道
         */
        var channelcode: String ="App",

        /**
         * 登录账号
         */
        var accountId: String,
        /**
         * 电话号码
         */
        var phone: String?="",
        /**
         * 登录密码
         */
        var accountPwd: String,
        /**
         * 确认密码
         */
        var reAccountPwd: String?=""

)
