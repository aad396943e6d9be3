/*
 * Lets the user choose how to recover a forgotten password: by an emailed code or by answering
 * security questions. Each of the two rows sends an account check through the presenter inherited
 * from SecurityQuestionBaseActivity. Both checks use the same number read from Constants, and a
 * loading dialog stays up while the request runs. The reply reaches onCallSuccess, which passes it
 * to the base handling first. It then routes on the entity type, either to the email-code screen
 * or to ForgetPwdCheckQuestionActivity with the returned question list. The question data shared
 * through the base class is cleared when this screen is destroyed.
 */
package com.pritator.hlj.register.ui.security.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.widget.SingleClickListener
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.ValidateAccountEntity1
import com.pritator.hlj.register.bean.ValidateAccountEntity2
import com.pritator.hlj.register.bean.param.ValidateAccountParam1
import com.pritator.hlj.register.bean.param.ValidateAccountParam2
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import com.pritator.hlj.register.util.constant.Constants

import java.io.Serializable

/**
 * desc   : 选择找回密码的类型-邮箱验证 还是 通过安保问题验证
 */
@Route(path = "/register/SelectFindBackThePasswordTypeActivity", priority = 1)
class SelectFindBackThePasswordTypeActivity : SecurityQuestionBaseActivity() {

    override fun getLayoutId(): Int =
        R.layout.activity_register_find_back_pwd

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register_pwd_forget)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<LinearLayout>(R.id.llEmail).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                // A null number makes the tap do nothing: no loading dialog is shown and no
                // request is sent.
                val numberText: String? = Constants.numberText
                if (numberText != null) {
                    showLoadingDialog()
                    val param = ValidateAccountParam1(sfzh = numberText)
                    // presenter is created in the base onCreate, so it is already set when a click
                    // can arrive; the reply comes back through onCallSuccess as a
                    // ValidateAccountEntity1.
                    presenter?.validateAccount1(param)
                }
            }
        })

        findViewById<LinearLayout>(R.id.llQuestion).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                val numberText: String? = Constants.numberText
                if (numberText != null) {
                    showLoadingDialog()
                    val param = ValidateAccountParam2(sfzh = numberText)
                    presenter?.validateAccount2(param)
                }
            }
        })
    }

    override fun <T> onCallSuccess(t: T) {
        // The base call handles email and question-list results; the loading dialog is dismissed
        // for every result, including types neither branch below matches.
        super.onCallSuccess(t)
        dismissLoadingDialog()
        t?.let {
            when (it) {
                is ValidateAccountEntity1 -> {
                    doValidateAccountEntity1(it)
                }
                is ValidateAccountEntity2 -> {
                    doValidateAccountEntity2(it)
                }
            }
        }
    }

    private fun doValidateAccountEntity1(entity1: ValidateAccountEntity1?) {
        entity1?.let {
            // The message is shown whether or not the check passed; only a successful check moves
            // on to the email-code route.
            showToast(it.message ?: "")
            if (it.isSuccess) {
                startActivity("/register/ForgetPwdCheckEmailCodeActivity")
            }
        }
    }

    private fun doValidateAccountEntity2(entity2: ValidateAccountEntity2?) {
        entity2?.let {
            if (it.isSuccess) {
                val intent = Intent(this, ForgetPwdCheckQuestionActivity::class.java)
                // The list travels under the key filter_list_data, the same key VerifyActivity
                // reads. The cast requires the list object to implement Serializable. A null list
                // still starts the screen, just without the extra.
                it.data?.let { list ->
                    intent.putExtra("filter_list_data", list as Serializable)
                }
                startActivity(intent)
            } else {
                showToast(it.message ?: "")
            }
        }
    }

    /**
     * clearBackgroundQuestion empties the static question collections, so the next screen that
     * loads them starts from an empty cache.
     */
    override fun onDestroy() {
        // 清空背景提示
        clearBackgroundQuestion()
        super.onDestroy()
    }

}
