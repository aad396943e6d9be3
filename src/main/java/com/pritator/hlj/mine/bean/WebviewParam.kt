package com.pritator.hlj.mine.bean

import com.pritator.hlj.base.JinLinApp

/**
 * @describe 政务公示参数
 */

data class WebviewParam(
        var channelcode: String = "APP",
        var deviceid: String = JinLinApp.mDeviceId,
        var tokenid: String? = JinLinApp.mTokenId,
        var pageno: Int = 1,
        val pagesize: Int = 20,
        var groupId: String,
        var code: String
)
