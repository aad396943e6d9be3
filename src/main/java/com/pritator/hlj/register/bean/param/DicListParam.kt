package com.pritator.hlj.register.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * 获取下拉框字典
 */
data class DicListParam(
        var channelcode: String = "App",
        var deviceid: String = JinLinApp.mDeviceId,
        var tokenid: String? = com.pritator.hlj.base.JinLinApp.mTokenId,
        var groupId: String?
)
