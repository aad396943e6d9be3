package com.pritator.hlj.base.bean.param.old_age

import com.pritator.hlj.base.JinLinApp

/**
 * The person and the busiSeq of the electronic card's password check, sent for the pages
 * (养老保险, 社保缴费明细) and the social-security code that need them.
 */
class OldAgeParam {
    var channelcode: String = "App"
    var deviceid: String = JinLinApp.mDeviceId
    var tokenid: String? = JinLinApp.mTokenId

    /** 手机号 */
    var aac067: String? = null
    var xm: String? = null
    var sfzh: String? = null

    /** 业务流水号 */
    var busiSeq: String? = null

    /** 签发号 */
    var signNo: String? = null

    /** The pages asked for, e.g. "6,7" */
    var value: String? = null
}
