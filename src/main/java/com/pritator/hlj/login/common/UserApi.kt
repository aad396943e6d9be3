/*
 * Endpoint paths used by the login and card-status presenters.
 */
package com.pritator.hlj.login.common

object UserApi {

    const val USER_LOGIN = "/applycard-service/user/login" //用户登录接口
    const val CARD_MESSAGE = "/sisp/iface/card/getCardProgress" //获取卡状态信息
    const val CARD_MESSAGE2 = "/sisp/iface/card/cardGetMessage" //获取卡状态信息2
}
