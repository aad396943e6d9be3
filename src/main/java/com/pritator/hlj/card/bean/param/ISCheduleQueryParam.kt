package com.pritator.hlj.card.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * 查询预约信息
 */
data class ISCheduleQueryParam(
        var channelcode: String = "App",
        var deviceid: String = JinLinApp.mDeviceId,
        var tokenid: String? = JinLinApp.mTokenId,
        var xm:String?,
        var sfzh: String?
)
