package com.pritator.hlj.base.bean.param.electronic_card

import com.pritator.hlj.base.JinLinApp

/**
 * 保存电子社保卡签发信息 (/sisp/iface/elecard/saveESSCUserInfo): the person from the login, the
 * signing details from the card SDK's message.
 */
class SaveEsscUserInfoParam {
    var channelcode: String = "App"
    var deviceid: String = JinLinApp.mDeviceId
    var tokenid: String? = JinLinApp.mTokenId

    var actionType: String? = null

    /** 身份证号码 */
    var esscNo: String? = null
    var mobile: String? = null
    var name: String? = null
    var signDate: String? = null
    var signLevel: String? = null
    var signSeq: String? = null
    var validDate: String? = null

    /** 签发号 */
    var signNo: String? = null
}
