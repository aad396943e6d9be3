/*
 * Holds the fields sent to change an account's email, with channel, device and token filled in by
 * default.
 */
package com.pritator.hlj.register.bean.param.email

import com.pritator.hlj.base.JinLinApp

/**
 * Device id and token defaults are read from JinLinApp each time an instance is constructed.
 */
data class EmailModifyParam(var channelcode: String = "App",
                            var deviceid: String = JinLinApp.mDeviceId,
                            var tokenid: String? = JinLinApp.mTokenId,
        var accountId: String? = null,
        /**
         * 身份证号
         */
                            var sfzh: String? = null,
        var accountName: String? = null,
        var email: String? = null,
        var address: String = "",
        var company: String? = "")
