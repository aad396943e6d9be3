/*
 * Validation screen for the old-age flow. After the parent's scene-result handling, it parses the
 * same data again and stores a non-empty busiSeq under "TAG_BUSI_SEQ". It then closes the SDK and
 * this screen, and routes to the old-age page carrying busiSeq.
 */
package com.pritator.hlj.electronic.card.activity.old_age

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.PreferenceUtil
import com.pritator.hlj.electronic.card.activity.ElectronicValidatePwdActivity
import com.pritator.hlj.electronic.card.bean.onSceneResultBean

/**
 * 校验电子社保卡密码页面（返回busiSeq）
 */
@Route(path = "/electronic/ElectronicValidatePwdForOldAgeActivity", priority = 1)
class ElectronicValidatePwdForOldAgeActivity : ElectronicValidatePwdActivity() {

    override fun onSceneResult(data: String?) {
        // The parent runs first and has already handed a non-empty busiSeq to afterSceneResult.
        // The JSON is then parsed a second time here.
        super.onSceneResult(data)
        val bean = JSONObject.parseObject(data, onSceneResultBean::class.java)
        if (bean?.busiSeq.isNullOrEmpty()) {
            return
        }
        //缓存busiSeq
        PreferenceUtil.set(JinLinApp.context, "TAG_BUSI_SEQ", bean?.busiSeq)
        // The SDK is closed and this screen finished before navigating, so the validation page is
        // not left behind the old-age page.
        myCloseSDK()
        finish()
        ARouter.getInstance().build("/insurance/OldAgeActivity")
                .withString("\$_busiSeq", bean?.busiSeq)
                .navigation()
    }
}
