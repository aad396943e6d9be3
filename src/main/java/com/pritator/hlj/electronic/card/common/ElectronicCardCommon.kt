/*
 * Holds the electronic card module's shared constants: relative paths for saving electronic social
 * security card user info and for unbinding, plus channel and access values.
 */
package com.pritator.hlj.electronic.card.common

/**
 * 电子证照通用常量
 */
object ElectronicCardCommon {
    /**
     * 接口地址-保存电子社保卡用户信息
     */
    const val URL_SAVE_ESSC_USER_INFO = "/sisp/iface/elecard/saveESSCUserInfo"

    /**
     * 接口地址-解除绑定电子证照
     */
    const val URL_RELIEVE_USER_INFO = "/sisp/iface/elecard/relieveUserInfo"

    /**
     * 渠道号
     */
    const val CHANNEL_NO = "YOUR_CHANNEL_NO"

    const val ACCESS_KEY = "YOUR_ACCESS_KEY"
}
