/*
 * Opens the SDK's password-check page and handles what it returns. When the base class reports
 * success, onSuccess appends that data as a query string to the check URL and starts the SDK. The
 * SDK later calls onSceneResult. A result carrying a busiSeq is passed on, together with a
 * callback that closes the SDK and this screen. mySign reuses a cached sign number when one
 * exists. Subclasses call super.onSceneResult first, so this handling always runs before their
 * own.
 */
package com.pritator.hlj.electronic.card.activity

import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.pingan.ai.request.biap.Biap
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.listener.IClose
import com.pritator.hlj.base.listener.impl.IElectroniccardImpl
import com.pritator.hlj.base.utils.PreferenceUtil
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.electronic.card.bean.onSceneResultBean
import com.pritator.hlj.electronic.card.utils.BusiSeqUtil
import com.pritator.hlj.electronic.card.utils.SignUtil

import hc.mhis.paic.com.essclibrary.EsscSDK

/**
 * 校验电子社保卡密码页面（返回busiSeq）
 */
@Route(path = "/electronic/ElectronicValidatePwdActivity", priority = 1)
open class ElectronicValidatePwdActivity : BaseElectronicCardActivity() {
    /**
     * 携带返回参数调起SDK密码校验
     *
     * @param data 返回参数
     */
    override fun onSuccess(data: String?) {
        LogUtil.e(" ElectronicValidatePwdActivity onSuccess ")
        LogUtil.e(data)
        super.onSuccess(data)
        // The URL is built as base + "?" + data, so data must already be a query string: "a=1&b=2"
        // gives "<logoutValidatePwd>?a=1&b=2".
        EsscSDK.getInstance().startSdk(this, Biap.getInstance().logoutValidatePwd + "?" + data, this)
    }

    override fun onSceneResult(data: String?) {
        super.onSceneResult(data)
        LogUtil.e(" ElectronicValidatePwdActivity onSceneResult ")
        LogUtil.e(data)
        val bean = JSONObject.parseObject(data, onSceneResultBean::class.java)
        // Null or unparseable data gives a null bean. Both that and an empty busiSeq return here,
        // leaving the SDK and this activity open.
        if (bean?.busiSeq.isNullOrEmpty()) {
            return
        }
        IElectroniccardImpl.afterSceneResult(data, BusiSeqUtil.getBusiSeq(data), object : IClose {
            override fun close() {
                // The SDK is closed before finish(), so no SDK page outlives this activity.
                myCloseSDK()
                this@ElectronicValidatePwdActivity.finish()
            }
        })
    }

    /**
     * mySign  统一设置 密码校验和 有缓存的时候直接使用
     */
    override fun mySign(aac002: String?, aac003: String?, aac067: String?) {
        LogUtil.e("PreferenceUtil.get(JinLinApp.context,OtherCommon.TAG_SIGN_NO)")
        LogUtil.e(PreferenceUtil.get(JinLinApp.context, "TAG_SIGN_NO"))
        // The same preference is read three times. A non-empty "TAG_SIGN_NO" skips the base
        // signing entirely, and an empty or missing one falls back to it.
        if (!TextUtils.isEmpty(PreferenceUtil.get(JinLinApp.context, "TAG_SIGN_NO"))) {
            SignUtil.sign(aac002, aac003, aac067, PreferenceUtil.get(JinLinApp.context, "TAG_SIGN_NO"), this)
        } else {
            super.mySign(aac002, aac003, aac067)
        }
    }
}
