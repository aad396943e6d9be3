package com.pritator.hlj.mine.bean

/**
 * 账户信息请求参数
  */
data class AccountInfoParam(
        /**
         * 渠道
         */
        var channelcode: String ="App",

        /**
         * 账号
         */
        var accountId: String
)
