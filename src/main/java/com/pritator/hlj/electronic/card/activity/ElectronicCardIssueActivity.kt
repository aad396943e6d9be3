/*
 * Starts the card issuing flow: once the base class signs the user's details, onSuccess opens the
 * SDK at Biap's indexUrl with the signed data appended as the query string.
 */
package com.pritator.hlj.electronic.card.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.pingan.ai.request.biap.Biap
import com.pritator.hlj.base.utils.log.LogUtil
import hc.mhis.paic.com.essclibrary.EsscSDK

/**
 * 首页
 * 电子社保卡 签发
 */
@Route(path = "/electronic/ElectronicCardIssueActivity", priority = 1)
class ElectronicCardIssueActivity: BaseElectronicCardActivity() {

    override fun onSuccess(data: String?) {
        // The base call closes the loading dialog before the SDK page opens.
        super.onSuccess(data)
        LogUtil.e(" ElectronicCardIssueActivity onSuccess ")
        LogUtil.e(data)
        EsscSDK.getInstance().startSdk(this, Biap.getInstance().indexUrl + "?" + data, this)
    }

    override fun onResult(result: String?) {
        super.onResult(result)
        LogUtil.e(" ElectronicCardIssueActivity onSceneResult ")
        LogUtil.e(result)
    }
}
