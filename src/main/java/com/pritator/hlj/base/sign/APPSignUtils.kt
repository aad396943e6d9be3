package com.pritator.hlj.base.sign

import com.pritator.hlj.base.utils.log.LogUtil

/**
 * Run each time the network comes back. The code names no signing request; the electronic-card
 * sign number is recorded by electronic.card.utils.SignNoUtil when the card SDK reports it, and
 * is cleared on logout. So there is nothing to send here.
 */
object APPSignUtils {

    @JvmStatic
    fun signApp() {
        LogUtil.e("APPSignUtils", "signApp")
    }
}
