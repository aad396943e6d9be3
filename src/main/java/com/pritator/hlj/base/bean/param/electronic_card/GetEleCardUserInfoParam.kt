/*
 * Request body carrying JinLinApp's session values.
 */
package com.pritator.hlj.base.bean.param.electronic_card

import com.pritator.hlj.base.JinLinApp

/**
 * 查询电子社保卡签发信息 (/sisp/iface/elecard/getEleCardUserInfo)
 */
class GetEleCardUserInfoParam {
    var channelcode: String = "App"
    /**
     * Both values are read once at construction, so build the object after login has set the
     * token.
     */
    var deviceid: String = JinLinApp.mDeviceId
    var tokenid: String? = JinLinApp.mTokenId

    /** 身份证号码 */
    var esscNo: String? = ""
}
