/*
 * Base screen for the electronic card flows. It starts the EsscSDK, signs the logged-in user's
 * details and reacts to results from the SDK. onCreate initialises the SDK, then initEsscSDKSign
 * shows a blocking dialog and calls mySign, which passes this activity to SignUtil as the
 * NetCallback. onSuccess and onFail close the dialog; subclasses open the SDK page in onSuccess,
 * and the SDK reports back through onResult and onSceneResult. The activity joins
 * BaseActivityCollector on create and leaves it on destroy.
 */
package com.pritator.hlj.electronic.card.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.pritator.hlj.base.collector.BaseActivityCollector
import com.pritator.hlj.base.dialog.LoadingProgressDialog
import com.pritator.hlj.base.utils.ColorUtil
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.electronic.card.R
import com.pritator.hlj.electronic.card.bean.IssueBean
import com.pritator.hlj.electronic.card.builder.ElectronicCardBuilder
import com.pritator.hlj.electronic.card.callback.NetCallback
import com.pritator.hlj.electronic.card.utils.SignNoUtil
import com.pritator.hlj.electronic.card.utils.SignUtil
import com.pritator.hlj.login.utils.LoginStatusManager
import hc.mhis.paic.com.essclibrary.EsscSDK
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack
import qiu.niorgai.StatusBarCompat

/**
 * 签发码 / 申领 页面
 */
abstract class BaseElectronicCardActivity: AppCompatActivity() , NetCallback , ESSCCallBack{

    /**
     * Holds the last onResult payload parsed as IssueBean; it stays null until a result arrives.
     */
    var bean: IssueBean? = null

    private var loadingProgressDialog: LoadingProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarCompat.translucentStatusBar(this, true)
        ARouter.getInstance().inject(this)
        // Runs before EsscSDK.getInstance() is used for the title colour below.
        EsscSDK.init(application, "https://ssc.mohrss.gov.cn")
        // 设置签发码或申领的签名信息
        initEsscSDKSign()
        // 设置 顶部标题的颜色
        EsscSDK.getInstance().setTitleColor(ColorUtil.colorToString(this, R.color.c_2358ff) ?: "#2591ff")
        BaseActivityCollector.addActivity(this)
    }

    /**
     * 初始化 SDK 签名信息
     */
    open fun initEsscSDKSign() {
        // Without login info, all three values stay empty strings. With it, a null phone becomes a
        // single space, while a null sfzh or accountName passes through as null.
        var aac002: String? = ""
        var aac003: String? = ""
        var aac067: String? = ""
        val userInfo = LoginStatusManager.getInstance().loginInfo
        if (userInfo != null) {
            aac002 = userInfo.sfzh
            aac003 = userInfo.accountName
            aac067 = userInfo.phone
            if (aac067 == null) {
                aac067 = " "
            }
            LogUtil.e("aac067")
            LogUtil.e(aac067)
        }
        // The dialog is shown before signing starts and is closed only by onSuccess or onFail.
        showLoadingDialog()
        mySign(aac002, aac003, aac067)
    }

    open fun mySign(aac002: String?, aac003: String?, aac067: String?) {
        SignUtil.sign(aac002, aac003, aac067, this)
    }

    /**
     *  生成
     *  SDK 签名 成功
     */
    override fun onSuccess(data: String?) {
        dismissLoadingDialog()
    }

    /**
     *  生成
     *  SDK 签名 失败
     */
    override fun onFail(data: String?) {
        dismissLoadingDialog()
        // The toast is posted through runOnUiThread, while finish() runs at once on the calling
        // thread.
        runOnUiThread {
            ToastUtils.showGravityLongToast(applicationContext, data);
        }
        finish()
    }

    override fun onResult(result: String?) {
        LogUtil.e("BaseElectronicCardActivity onResult ")
        LogUtil.e("$result")
        // Every result goes to ElectronicCardBuilder and SignNoUtil before it is parsed.
        ElectronicCardBuilder().biz(result)
        SignNoUtil.record(result)
        bean = JSONObject.parseObject(result, IssueBean::class.java)
        // When the parsed actionType equals "111", the SDK is closed and the screen finishes; a
        // null bean skips this step.
        if ("111" == bean?.actionType) {
            myCloseSDK()
            finish()
        }
    }

    override fun onSceneResult(result: String?) {
        LogUtil.e(" BaseElectronicCardActivity  onSceneResult  ")
        LogUtil.e("$result")
        ElectronicCardBuilder().biz(result)
    }

    /**
     * Builds a new dialog on every call and replaces the reference to any earlier one.
     */
    open fun showLoadingDialog() {
        loadingProgressDialog = LoadingProgressDialog.Builder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setDialogTip(getString(R.string.electronic_card_initialization))
                .build()
        // activity 可能已经在关闭中，所以要检查activity的状态
        if (!isFinishing) {
            loadingProgressDialog?.show()
        }
    }

    /**
     * 关闭dialog
     */
    open fun dismissLoadingDialog() {
        loadingProgressDialog?.dismiss()
    }

    open fun myCloseSDK(){
        EsscSDK.getInstance().closeSDK()
    }

    override fun onDestroy() {
        BaseActivityCollector.removeActivity(this)
        super.onDestroy()
    }

}
