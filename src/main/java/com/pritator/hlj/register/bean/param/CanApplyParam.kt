package com.pritator.hlj.register.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * 判断某个字段的字典数据能否申请业务
 */
data class CanApplyParam(
        var channelcode: String = "App",
        var deviceid: String = JinLinApp.mDeviceId,
        var tokenid: String? = com.pritator.hlj.base.JinLinApp.mTokenId,

        var dicType: String?,
        var comboBoxCode: String?,
        var regionCode: String?
)
