/*
 * Extends the password-entry screen for social security payment: once the parent has handled the
 * scene result, a result carrying a business sequence is saved, the SDK is closed and the payment
 * details page opens.
 */
package com.pritator.hlj.electronic.card.activity.security

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.PreferenceUtil
import com.pritator.hlj.electronic.card.activity.ElectronicValidatePwdActivity
import com.pritator.hlj.electronic.card.bean.onSceneResultBean

/**
 * 社保缴费 输入密码
 */
@Route(path = "/electronic/ElectronicValidatePwdForSocialSecurityActivity", priority = 1)
class ElectronicValidatePwdForSocialSecurityActivity : ElectronicValidatePwdActivity() {

    override fun onSceneResult(result: String?) {
        super.onSceneResult(result)
        val entity = JSONObject.parseObject(result, onSceneResultBean::class.java)
        // If parsing gives null, or busiSeq is null or empty, nothing past the parent's handling
        // runs and this screen stays open.
        if (!entity?.busiSeq.isNullOrEmpty()) {
            PreferenceUtil.set(JinLinApp.context, "TAG_BUSI_SEQ", entity?.busiSeq)
            myCloseSDK()
            finish()
            ARouter.getInstance().build("/insurance/SocialSecurityPaymentDetails")
                .withString("\$_busiSeq", entity?.busiSeq).navigation()
        }
    }
}
