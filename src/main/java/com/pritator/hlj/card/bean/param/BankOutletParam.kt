package com.pritator.hlj.card.bean.param

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.card.common.CardCommon

/**
 * 发放网点
 */
data class BankOutletParam(
        var channelcode: String = "App",
        var deviceid: String = JinLinApp.mDeviceId,
        var tokenid: String? = JinLinApp.mTokenId,
        var servicesCode: String = "card_grant",
        var longitude: Double = 126.55,
        var latitude: Double = 43.83,
        var orgCode: String?,
        var areaCode: String?,
        var pageno: Int,
        val pagesize: Int = CardCommon.PAGE_SIZE
)
