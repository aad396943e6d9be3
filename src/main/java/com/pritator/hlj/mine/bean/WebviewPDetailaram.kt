package com.pritator.hlj.mine.bean

import com.pritator.hlj.base.JinLinApp

/**
 * @describe 政务公示参数
 */

data class WebviewPDetailaram(
        var channelcode: String = "APP",
        var deviceid: String = JinLinApp.mDeviceId,
        var tokenid: String? = JinLinApp.mTokenId,
        var id:String = ""
)
