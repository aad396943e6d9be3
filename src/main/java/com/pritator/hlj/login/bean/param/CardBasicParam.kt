/*
 * Request body for the card-status query; channelcode defaults to "App".
 */
package com.pritator.hlj.login.bean.param

data class CardBasicParam(
        var channelcode: String = "App",
        var sfzh: String,
        var xm: String
)
