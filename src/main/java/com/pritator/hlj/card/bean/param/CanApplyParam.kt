package com.pritator.hlj.card.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * 查询用户可申请卡类
 */
data class CanApplyParam(
        var channelcode: String = "App",
        var deviceid: String = JinLinApp.mDeviceId,
        var tokenid: String? = JinLinApp.mTokenId,
        var sfzh: String?,
        var xm: String?
)
