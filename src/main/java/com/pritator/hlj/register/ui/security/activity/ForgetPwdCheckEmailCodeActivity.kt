/*
 * Takes the email verification code the user typed and sends it for validation together with the
 * account number stored in Constants.numberText. The request goes through the base class's
 * presenter. Its result comes back through onCallSuccess, which reacts only to
 * ValidateCaptchaEntity. On a successful check the flow moves on to InputNewPwdActivity.
 */
package com.pritator.hlj.register.ui.security.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.base.widget.SingleClickListener
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.ValidateCaptchaEntity
import com.pritator.hlj.register.bean.param.ValidateCaptchaParam
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import com.pritator.hlj.register.util.constant.Constants

/**
 * 忘记密码、重设置密码，验证邮箱验证码
 */
@Route(path = "/register/ForgetPwdCheckEmailCodeActivity", priority = 1)
class ForgetPwdCheckEmailCodeActivity : SecurityQuestionBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_register_forget_pwd_check_email_code
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register_input_email_code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Button>(R.id.btNextStep).setOnClickListener(object : SingleClickListener() {

            override fun onSingleClick(v: View?) {
                val etEmailCode = findViewById<ClearEditText>(R.id.etEmailCode)

                // isNullOrBlank means a field holding only spaces counts as empty and gets the
                // hint toast.
                if (etEmailCode.text.isNullOrBlank()) {
                    showToast(resources.getString(R.string.register_email_verification_code_hint))
                } else {
                    val numberText = Constants.numberText

                    // When no account number is stored, the click does nothing: no toast and no
                    // loading dialog.
                    if (numberText != null) {
                        showLoadingDialog()

                        // The code is trimmed before sending, so " 1234 " goes out as "1234".
                        val param = ValidateCaptchaParam(certNo = numberText,
                                captcha = etEmailCode.text.toString().trim())

                        presenter?.validateCaptcha(param)
                    }
                }
            }
        })

    }

    override fun <T> onCallSuccess(t: T) {
        super.onCallSuccess(t)

        // The loading dialog is dismissed for every result type, not only for the captcha
        // response.
        dismissLoadingDialog()

        if (t is ValidateCaptchaEntity) {
            doValidateCaptchaEntity(t)
        }
    }

    // 邮件验证码 校验 返回时
    private fun doValidateCaptchaEntity(t: ValidateCaptchaEntity?) {
        if (t != null) {
            // The server message is shown whether the check passed or not. Only a successful check
            // opens the next screen.
            showToast(t.message ?: "")

            if (t.isSuccess) {
                startActivity("/register/InputNewPwdActivity")
                myDelayedFinish()
            }
        }
    }
}
