package com.pritator.hlj.mine.bean

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.mine.common.MineCommon

/**
 * @describe 政务公示参数
 */

data class WebviewParam(
        var channelcode: String = "APP",
        var deviceid: String = JinLinApp.mDeviceId,
        var tokenid: String? = JinLinApp.mTokenId,
        var pageno: Int = 1,
        val pagesize: Int = MineCommon.PAGE_SIZE,
        var groupId: String,
        var code: String
)
