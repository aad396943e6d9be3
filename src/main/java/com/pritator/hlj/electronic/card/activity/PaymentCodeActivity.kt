/*
 * Payment-code screen: once the base class reports success, it opens the SDK's payment-code page
 * with the returned data as query string.
 */
package com.pritator.hlj.electronic.card.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.pingan.ai.request.biap.Biap

import hc.mhis.paic.com.essclibrary.EsscSDK

/**
 * 付款码页面
 */

@Route(path = "/electronic/PaymentCodeActivity", priority = 1)
class PaymentCodeActivity : BaseElectronicCardActivity() {
    /*获取busiSeq 进行验密后  返回流程  然后调取二维码*/
    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        // The URL is payCodeUrl + "?" + data, so data must be a ready query string.
        EsscSDK.getInstance().startSdk(this, Biap.getInstance().payCodeUrl + "?" + data, this)
    }
}
