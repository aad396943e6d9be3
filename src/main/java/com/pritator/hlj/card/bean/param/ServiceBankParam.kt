package com.pritator.hlj.card.bean.param

/**
 * 获取服务银行
 */
data class ServiceBankParam(
        var channelcode: String = "App"
)
