/*
 * Asks the user for the login password, checks it with the server, and on success opens either the
 * email-change screen or the security-question screen. The button click trims the input, rejects
 * blank text, shows the loading dialog and hands a CheckAccountPwdParam2 to the base class's
 * presenter. The reply comes back in onCallSuccess, which dismisses the dialog and passes a
 * CheckAccountPwdEntity to doCheckAccountPwd. That method picks the screen from goToType, so
 * setMyGoToType must be called before the result arrives.
 */
package com.pritator.hlj.mine.fragment.security_question.fragment

import android.os.Bundle
import android.widget.Button

import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.MD5Util
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.CheckAccountPwdEntity
import com.pritator.hlj.register.bean.param.CheckAccountPwdParam2
import com.pritator.hlj.register.ui.security.fragment.base.SecurityQuestionBaseFragment

class CheckLoginPwdFragment : SecurityQuestionBaseFragment() {

    /**
     * Routing key, read only by doCheckAccountPwd: "1" picks the email screen and any other value
     * picks the question screen.
     */
    private var goToType: String? = ""

    /**
     * Returns this, so the call can be chained where the fragment is created.
     */
    fun setMyGoToType(type: String?): CheckLoginPwdFragment {
        goToType = type
        return this
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_register_check_login_pwd
    }

    // 密码输入为空，可继续点下一步，但是会弹出提示

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        requireView().findViewById<Button>(R.id.btNext).setOnClickListener {
            // The account id comes from JinLinApp.sfzh and falls back to an empty string when that
            // is null.
            val idCard = JinLinApp.sfzh ?: ""

            val pwdStr = requireView().findViewById<ClearEditText>(R.id.etInput).text.toString().trim()
            // Blank input stops here with a hint toast, so no loading dialog is shown and no
            // request is sent.
            if (pwdStr.isBlank()) {
                showToast(resources.getString(R.string.register_hint_login_pwd))
                return@setOnClickListener
            }
            showLoadingDialog()

            // The trimmed password goes through MD5Util.encrypt before it is placed in the request
            // parameter.
            val checkAccountPwdParam2 =
                CheckAccountPwdParam2(accountId = idCard, accountPwd = MD5Util.encrypt(pwdStr))
            presenter?.checkAccountPwd(checkAccountPwdParam2)
        }

    }


    /**
     * Base handling runs first, and the dialog is dismissed for any result type, but only a
     * CheckAccountPwdEntity is acted on.
     */
    override fun <T> onCallSuccess(t: T) {
        super.onCallSuccess(t)
        dismissLoadingDialog()
        if (t is CheckAccountPwdEntity) {
            doCheckAccountPwd(t)
        }
    }

    private fun doCheckAccountPwd(entity: CheckAccountPwdEntity?) {
        if (entity != null && entity.isSuccess) {
            // Example: goToType "1" opens ModifyEmailActivity, while null, "" or "2" open
            // ModifyQuestionActivity; both branches then call myDelayedFinish.
            if (!goToType.isNullOrBlank() && goToType == "1") {
                ARouter.getInstance().build("/register/ModifyEmailActivity").navigation()
                myDelayedFinish()
            } else {
                ARouter.getInstance().build("/register/ModifyQuestionActivity").navigation()
                myDelayedFinish()
            }

        } else {
            // A null entity or one with isSuccess false lands here; a null message shows an empty
            // toast.
            val message = entity?.message ?: ""
            showToast(message)
        }
    }
}
