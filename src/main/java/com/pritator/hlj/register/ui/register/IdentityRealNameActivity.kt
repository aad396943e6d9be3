/*
 * Collects a name and a social security number, checks them, compares them with the logged-in
 * account, and then asks the server for card-application data before moving on. nextStepConfirm
 * stops at the first failed check: empty name, empty number, IdcardUtils rejection, no login, name
 * mismatch, then number mismatch. Each failure shows a toast. Values that match are stored in
 * Constants, and checkCardGetMessage reads them from there to build the request. The reply goes to
 * cardGetMessageResult, which opens TakeIdCardPicActivity only when the reply succeeds and carries
 * data.
 */
package com.pritator.hlj.register.ui.register

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.IdcardUtils
import com.pritator.hlj.base.utils.KeyboardUtils
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.login.utils.LoginStatusManager
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.param.receive.CardGetMessageBean
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean
import com.pritator.hlj.register.bean.param.send.apply.CardGetMessageParam
import com.pritator.hlj.register.network.request.CardApplyRequestImpl
import com.pritator.hlj.register.network.subscribers.ProgressSubscriber
import com.pritator.hlj.register.network.subscribers.SubscriberResultListener
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.util.InputMethodUtil
import com.pritator.hlj.register.util.LogUtil
import com.pritator.hlj.register.util.constant.Constants

/**
 * describe: 身份实名页
 */
@Route(path = "/register/IdentityRealNameActivity", priority = 1)
class IdentityRealNameActivity : MyBaseActivity() {
    override fun getLayoutId(): Int =
        R.layout.activity_register_step1

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register_identity_real_name)
    }
    private val TAG = "TAG"

    /**
     * 取消
     */
    fun changeCompanyCancel(view: View) {
        finish()
    }

    fun nextStepConfirm(view: View) {
        // Both inputs are trimmed, so "  abc " is compared as "abc" against the account values,
        // which are trimmed too.
        val nameText = findViewById<ClearEditText>(R.id.etRegisterName).text.toString().trim()
        if (nameText.isEmpty()) {
            showToast(R.string.register_input_user_name)
            return
        }
        val numberText = findViewById<ClearEditText>(R.id.etRegisterNumber).text.toString().trim()
        if (numberText.isEmpty()) {
            showToast(R.string.register_user_social_security_number_hint)
            return
        }

        // Only the number gets a format check; the name only has to be non-empty.
        if (!IdcardUtils.validateCard(numberText)) {
            showToast(R.string.register_please_correct_id_num)
            return
        }
        // With no logged-in account, nothing is sent and the user is asked to log in.
        val loginInfo = LoginStatusManager.getInstance().loginInfo
        if (loginInfo != null) {
            LogUtil.e(TAG,"lnameText")
            LogUtil.e(TAG,nameText)
            LogUtil.e(TAG,"loginInfo.accountName")
            LogUtil.e(TAG,loginInfo.accountName?.trim())
            LogUtil.e(TAG,"numberText")
            LogUtil.e(TAG,numberText)
            LogUtil.e(TAG,"loginInfo.sfzh")
            LogUtil.e(TAG,loginInfo.sfzh?.trim())
            // The comparison is exact after trimming. A null accountName never equals the
            // non-empty name, so it falls into the mismatch toast.
            if (nameText != loginInfo.accountName?.trim()){
                showToast("输入的姓名和登录者的姓名不一致")
            }else if (loginInfo.sfzh?.trim() != numberText){
                showToast("输入的社会保障号和登录者的社会保障号不一致")
            }else {
                // These must be set before the call, because checkCardGetMessage fills its request
                // from Constants, not from its arguments.
                Constants.name = nameText
                Constants.numberText = numberText
                checkCardGetMessage(nameText,numberText)
            }
        }else{
            showToast("请先登录")
        }


    }

    /**
     * 提交姓名和社会保障号查询办卡信息
     */
    private fun checkCardGetMessage(name: String, numberText: String) {
        KeyboardUtils.hideSoftKeyboard(this)
        val param = CardGetMessageParam()
        param.sfzh = Constants.numberText
        param.xm = Constants.name
        // The token and device id are taken from JinLinApp's shared fields.
        param.tokenid = JinLinApp.mTokenId
        param.deviceid = JinLinApp.mDeviceId
        LogUtil.e(TAG,"param")
        LogUtil.e(TAG,param)
        // The subscriber is given this activity and a waiting message, and it hands the outcome to
        // the listener below.
        CardApplyRequestImpl.getInstance().cardGetMessage(
            param,
            ProgressSubscriber<ReplyBaseResultBean<CardGetMessageBean>>(
                false, "正在处理，请稍候",
                this,
                object :
                    SubscriberResultListener<ReplyBaseResultBean<CardGetMessageBean>> {
                    override fun onNext(t: ReplyBaseResultBean<CardGetMessageBean>?) {
                        // The checked name and number are passed along so the next screen gets
                        // exactly the values that matched the account.
                        cardGetMessageResult(t,name,numberText)
                    }

                    override fun onErr(e: Throwable?) {

                        // A null error is logged as an empty string.
                        LogUtil.e(TAG, e ?: "")
                        failedDialog(e.toString())
                    }
                })
        )
    }
    /**
     * There are three outcomes. A null reply shows a network-error dialog. A failed reply, or a
     * successful one with null data, shows the server's message. A successful reply with data
     * navigates on.
     */
    private fun cardGetMessageResult(obj: Any?,name: String, numberText: String) {
        if (obj == null) {
            failedDialog(R.string.register_tip_network_error)
            return
        }
        val bean = obj as ReplyBaseResultBean<*>
            if (bean.isSuccess) {
                if (bean.data == null) {
                    val message = bean.message
                    failedDialog(message)
                } else {
                    LogUtil.e(TAG,"CardGetMessageBean")
                    LogUtil.e(TAG,bean.toString())
                    // greenChannel makes ARouter skip its interceptors for this jump. The screen
                    // stays open underneath the next one.
                    ARouter.getInstance()
                        .build("/register/TakeIdCardPicActivity")
                        .withString("USER_NAME", name)
                        .withString("USER_SOCIAL_SECURITY_NUMBER", numberText)
                        .greenChannel()
                        .navigation()
                }
            } else {
                val message = bean.message
                failedDialog(message)
            }
        }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard for both fields whenever the screen stops, for example after
        // navigating to the photo step.
        InputMethodUtil.forceHideKeyBoard(
            this,
            findViewById(R.id.etRegisterName),
            findViewById(R.id.etRegisterNumber)
        )
    }
}
