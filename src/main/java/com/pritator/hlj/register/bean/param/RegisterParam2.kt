/*
 * Holds a registration request: role and status get fixed defaults, openid and alipayId start
 * empty, and the account, identity and contact fields stay null until set.
 */
package com.pritator.hlj.register.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * The deviceid and tokenid defaults read JinLinApp when an instance is constructed, so each
 * instance keeps the values held at that moment.
 */
data class RegisterParam2(
    var channelcode: String = "App",
    var deviceid: String = JinLinApp.mDeviceId,
    var tokenid: String? = JinLinApp.mTokenId,
    var accountId: String? = null,
    var sfzh: String? = null,
    var accountName: String? = null, //个人账号
    var userName: String? = null,
    var accountPwd: String? = null,
    var rePassword: String? = null,//密码
    var password: String? = null,
    var reAccountPwd: String? = null,
    var phone: String? = null,
    var mobile: String? = null,
    val roleCode: String? = "person",
    val status: String? = "1",
    val openid: String? = "",
    val alipayId: String? = "",
    var email: String? = null,
    var questionList: List<Bean1>? = null
)
