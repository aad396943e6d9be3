/*
 * Dynamic identity-code screen: once the base class reports success, it opens the SDK's QR-code
 * page with the returned data as query string.
 */
package com.pritator.hlj.electronic.card.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.pingan.ai.request.biap.Biap

import hc.mhis.paic.com.essclibrary.EsscSDK

/**
 * 动态身份码页面
 */
@Route(path = "/electronic/IdentityQRCodeActivity", priority = 1)
class IdentityQRCodeActivity : BaseElectronicCardActivity() {
    /*获取busiSeq 进行验密后  返回流程  然后调取二维码*/
    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        // The URL is the QR-code base + "?" + data, so data must be a ready query string.
        EsscSDK.getInstance().startSdk(this, Biap.getInstance().qrCode + "?" + data, this)
    }
}
