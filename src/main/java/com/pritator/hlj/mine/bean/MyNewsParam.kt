/*
 * Parameter holder whose device and token fields default to JinLinApp values read when each
 * instance is built.
 */
package com.pritator.hlj.mine.bean

import com.pritator.hlj.base.JinLinApp

data class MyNewsParam(var channelcode: String = "APP", var deviceid: String = JinLinApp.mDeviceId, var tokenid: String? = JinLinApp.mTokenId,
                       var sfzh: String, var name: String, var messageStatus: String)
