/*
 * Validation screen for the QR flow. After the parent's scene-result handling, it stores a
 * non-empty busiSeq in preferences. It then closes the SDK and this screen, and opens the QR
 * loading page.
 */
package com.pritator.hlj.electronic.card.activity.qr

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.PreferenceUtil
import com.pritator.hlj.electronic.card.activity.ElectronicValidatePwdActivity
import com.pritator.hlj.electronic.card.bean.onSceneResultBean

/**
 * 校验密码后缓存busiSeq并进入二维码加载页面
 */
@Route(path = "/electronic/ElectronicValidatePwdForQRActivity", priority = 1)
class ElectronicValidatePwdForQRActivity : ElectronicValidatePwdActivity() {

    override fun onSceneResult(data: String?) {
        super.onSceneResult(data)
        val bean = JSONObject.parseObject(data, onSceneResultBean::class.java)
        if (bean?.busiSeq.isNullOrEmpty()) {
            return
        }
        //缓存busiSeq
        PreferenceUtil.set(JinLinApp.context, "TAG_BUSI_SEQ", bean?.busiSeq)
        // The SDK is closed and this screen finished first, so only the loading page remains in
        // front.
        myCloseSDK()
        finish()
        // No extra is passed. The loading page reads "TAG_BUSI_SEQ" from preferences, so the write
        // above must come before this navigation.
        ARouter.getInstance().build("/electronic/LoadingQRActivity")
                .navigation()
    }
}
