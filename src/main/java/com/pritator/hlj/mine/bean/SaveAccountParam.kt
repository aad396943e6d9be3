/*
 * Parameter holder that needs only accountId; company and address default to empty, pic to null.
 */
package com.pritator.hlj.mine.bean

data class SaveAccountParam(
    var channelcode: String = "App",
    var accountId: String,
    var company: String? = "",
    var address: String? = "",
    var pic: String? = null
)
