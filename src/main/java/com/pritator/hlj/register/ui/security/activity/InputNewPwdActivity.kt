/*
 * Last step of the password reset. It checks the new password and its confirmation in a fixed
 * order: both filled in, the pattern check in RegexUtil.isSecret, then a match. After that it
 * sends a reset request through the presenter, using the account number from Constants.numberText.
 * The presenter's result comes back through onCallSuccess. A success shows a dialog, and closing
 * it ends all activities of the register module. A failure shows the server message.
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
import com.pritator.hlj.register.bean.ResetPwdEntity
import com.pritator.hlj.register.bean.param.ResetPwdParam
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import com.pritator.hlj.register.util.RegexUtil
import com.pritator.hlj.register.util.constant.Constants

/**
 * 设置新密码
 */
@Route(path = "/register/InputNewPwdActivity", priority = 1)
class InputNewPwdActivity : SecurityQuestionBaseActivity() {


    override fun <T> onCallSuccess(t: T) {
        super.onCallSuccess(t)

        // Every result dismisses the loading dialog, but only ResetPwdEntity is acted on.
        dismissLoadingDialog()

        if (t is ResetPwdEntity) {
            doResetPwdEntity(t)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_input_new_pwd
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register_reset_pwd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val btNextStep = findViewById<Button>(R.id.btNextStep)

        // The layout shares the button id used by the other steps. Here the label is changed to
        // "complete".
        btNextStep.text = resources.getString(R.string.register_complete)

        btNextStep.setOnClickListener(object : SingleClickListener() {

            override fun onSingleClick(v: View?) {
                checkPwd()
            }
        })
    }

    /**
     * 校验密码
     */
    private fun checkPwd() {
        val etRegisterPWD = findViewById<ClearEditText>(R.id.etRegisterPWD)
        val etRegisterConfirmPWD = findViewById<ClearEditText>(R.id.etRegisterConfirmPWD)

        // The checks run in order and stop at the first failure, so only one toast appears. A
        // field holding only spaces counts as empty.
        if (etRegisterPWD.text.isNullOrBlank()) {
            showToast(R.string.register_input_user_pwd)
            return
        }

        if (etRegisterConfirmPWD.text.isNullOrBlank()) {
            showToast(R.string.register_input_user_confirm_pwd)
            return
        }

        // 校验密码 是否符合规格
        val newPwd = etRegisterPWD.text?.toString() ?: ""
        // A failed pattern check clears both fields and puts focus on the first, so the user
        // retypes everything.
        if (!RegexUtil.isSecret(newPwd)) {
            showToast(R.string.register_pwd_not_conform_specification)
            etRegisterPWD.setText("")
            etRegisterConfirmPWD.setText("")
            etRegisterPWD.requestFocus()
            return
        }

        // 密码and确认密码 是否相同
        if (etRegisterPWD.text.toString() != etRegisterConfirmPWD.text.toString()) {
            showToast(R.string.register_pwd_different)
            etRegisterConfirmPWD.setText("")
            etRegisterConfirmPWD.requestFocus()
            return
        }

        val numberText = Constants.numberText

        // When no account number is stored, nothing is sent and no message is shown.
        if (numberText != null) {
            // The account number fills both accountId and sfzh. The match check above makes
            // both fields hold the same text here, so every password slot gets the same value.
            val param = ResetPwdParam(
                    accountId = numberText,
                    sfzh = numberText,
                    newPassWord = etRegisterPWD.text.toString(),
                    againPassword = etRegisterPWD.text.toString(),
                    password = etRegisterConfirmPWD.text.toString())

            showLoadingDialog()
            presenter?.resetPwd(param)
        }

    }


    // 重设置密码 返回时
    private fun doResetPwdEntity(t: ResetPwdEntity?) {
        // A null result is ignored. A non-null result that is not successful only shows its
        // message.
        if (t != null && t.isSuccess) {
            showSuccessMessageDialog(t.message?:""){
                finishAllModuleRegisterActivity()
            }

        } else if (t != null) {
            showToast(t.message ?: "")
        }
    }

}
