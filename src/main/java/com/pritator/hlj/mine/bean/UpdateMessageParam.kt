package com.pritator.hlj.mine.bean

import com.pritator.hlj.base.JinLinApp

/**
 * ids and messageStatus are required; deviceid and tokenid default to JinLinApp values at
 * construction time.
 */
data class UpdateMessageParam(var channelcode: String = "APP", var deviceid: String = JinLinApp.mDeviceId,
                              var tokenid: String? = JinLinApp.mTokenId, var ids: String, var messageStatus: String)
