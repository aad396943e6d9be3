/*
 * Loads the social security code page. Signing reuses a stored sign number when one is saved. Once
 * signing succeeds, the SDK opens at Biap's qr address with the signed data as the query string,
 * and its results come back through the base class callbacks.
 */
package com.pritator.hlj.electronic.card.activity

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.pingan.ai.request.biap.Biap
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.PreferenceUtil
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.electronic.card.utils.SignUtil
import hc.mhis.paic.com.essclibrary.EsscSDK

/**
 * 社保码
 * 加载社保码
 *
 */
@Route(path = "/electronic/ElectronicCardCodeQRActivity", priority = 1)
class ElectronicCardCodeQRActivity : BaseElectronicCardActivity() {

    override fun onSuccess(data: String?) {
        LogUtil.e("ElectronicCardCodeQRActivity  onSuccess")
        LogUtil.e(data)
        super.onSuccess(data)
        // For example, data "a=1" opens qr followed by "?a=1"; the base call has already closed
        // the dialog.
        EsscSDK.getInstance().startSdk(this, Biap.getInstance().qr + "?" + data, this)
    }

    override fun onResult(result: String?) {
        super.onResult(result)
        LogUtil.e(" ElectronicCardCodeQRActivity onResult ")
        LogUtil.e(result)
    }

    override fun mySign(aac002: String?, aac003: String?, aac067: String?) {
        val sign: String?
        if (!TextUtils.isEmpty(PreferenceUtil.get(JinLinApp.getContext(), "TAG_SIGN_NO") as CharSequence?)) {
            sign = PreferenceUtil.get(JinLinApp.getContext(), "TAG_SIGN_NO") as String?
            SignUtil.sign(aac002, aac003, aac067, sign, this)
        } else {
            super.mySign(aac002, aac003, aac067)
        }
    }
}
