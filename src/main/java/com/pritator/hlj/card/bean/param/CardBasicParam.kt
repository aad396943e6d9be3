/*
 * Request parameters carrying sfzh and xm, with channelcode defaulting to "App".
 */
package com.pritator.hlj.card.bean.param

data class CardBasicParam(
        var channelcode: String = "App",
        var sfzh: String,
        var xm: String
)
