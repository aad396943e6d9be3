/*
 * A transient loading screen that makes the second request for the identity code. It shows a
 * dialog and loads the cached user. From that user, plus the busiSeq and sign number in
 * preferences, it builds an OldAgeParam and posts it. Only a reply with code "0" and busSeqFlag
 * "1" opens the QR screen. Every other reply shows a toast, and errors are only logged. Each path
 * ends in myDismissLoadingDialog, which also finishes this activity.
 */
package com.pritator.hlj.electronic.card.activity.qr

import android.os.Bundle
import android.os.Handler

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.bean.old_age.OldAgeObjectEntity
import com.pritator.hlj.base.bean.param.old_age.OldAgeParam
import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.PreferenceUtil
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.electronic.card.R
import com.pritator.hlj.login.bean.UserLoginEntity

/**
 * 动态身份码页面 获取业务码二次请求
 */
@Route(path = "/electronic/LoadingQRActivity", priority = 1)
class LoadingQRActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_base_other;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts as soon as the activity is created.
        getData()
    }

    private fun getData() {
        showLoadingDialog()
        // Reads the object stored in the local file under "user_info".
        val userInfo: UserLoginEntity.LoginBean? = DataCache2LocalFileHelper.loadSerializedObject(JinLinApp.context, "user_info") as? UserLoginEntity.LoginBean
        val param = OldAgeParam()
        userInfo?.let {
            // A null phone is sent as a single space rather than as null.
            param.aac067 = it.phone ?: " "
            param.xm = it.accountName
            param.sfzh = it.sfzh
            // Both values come from preferences. busiSeq was written by the QR validation screen
            // just before it navigated here.
            param.busiSeq = PreferenceUtil.get(JinLinApp.context, "TAG_BUSI_SEQ")
            param.signNo = PreferenceUtil.get(JinLinApp.context, "TAG_SIGN_NO")
            OkGoManager.getInstance()?.okGoRequestManage("/sisp/iface/elecard/getEleCardInfoByQRCode", param, OldAgeObjectEntity::class.java, object : OkGoRequestCallback<OldAgeObjectEntity>() {
                override fun onSuccess(t: OldAgeObjectEntity) {
                    // There are three outcomes: full nested data, outer data whose inner data is
                    // null, and anything else, which uses the top-level message.
                    if (t.isSuccess && t.data != null && t.data.data != null) {
                        // Both fields must equal the exact strings. For example, code "0" with
                        // busSeqFlag "0" goes to the toast branch.
                        if (t.data.code == "0" && t.data.data.busSeqFlag == "1") {
                            // The dialog stays up for 350 ms. Dismiss, finish and navigation all
                            // happen inside the delayed block.
                            Handler().postDelayed({
                                myDismissLoadingDialog()
                                ARouter.getInstance().build("/electronic/ElectronicCardCodeQRActivity")
                                        .navigation()
                            }, 350)
                        } else {
                            myDismissLoadingDialog()
                            // A null msg shows an empty toast.
                            showToast(t.data?.msg ?: "")
                        }
                    }  //请求成功
                    else if (t.isSuccess && t.data != null && t.data.data == null) {
                        myDismissLoadingDialog()
                        showToast(t.data?.msg ?: "")
                    } else {
                        myDismissLoadingDialog()
                        showToast(t.message ?: "")
                    }
                }

                override fun onError(throwable: Throwable?) {
                    myDismissLoadingDialog()
                    // The error is only logged and no toast is shown, but the screen still closes.
                    LogUtil.e(throwable)
                }
            })
            // Returning here skips the fallback dismiss below.
            return
        }
        // Reached only when userInfo is null. The dialog is dismissed and the screen closes
        // without any request.
        myDismissLoadingDialog()
    }

    fun showToast(msg: String?) {
        ToastUtils.showGravityLongToast(JinLinApp.context!!, msg ?: "")
    }

    fun myDismissLoadingDialog() {
        dismissLoadingDialog()
        // Finishing here makes every outcome remove this loading screen.
        finish()
    }
}
