/*
 * Lets the user change the email on their account once an emailed verification code has been
 * checked. The base class supplies the code button for etEmail, the loading and message dialogs
 * and the presenter. Tapping the right button runs checkCode, which validates the input and sends
 * an EmailModifyParam through the presenter. The reply arrives in onCallSuccess, which passes it
 * to doEmailModifyEntity to update the cached login info and show the result.
 */
package com.pritator.hlj.register.ui.security.activity

import android.os.Bundle
import android.os.Handler
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.listener.IEvents
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.SingleClickListener
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.login.bean.UserLoginEntity
import com.pritator.hlj.login.utils.LoginStatusManager
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.email.EmailModifyEntity
import com.pritator.hlj.register.bean.param.email.EmailModifyParam
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import kotlinx.android.synthetic.main.activity_register_modify_email.*

@Route(path = "/register/ModifyEmailActivity", priority = 1)
class ModifyEmailActivity : SecurityQuestionBaseActivity() {

    // Read once in onCreate, so a login change made while this screen is open is not seen; when it
    // is null, the local cache is left as it is after a successful change.
    private var loginInfo: UserLoginEntity.LoginBean? = null

    override fun <T> onCallSuccess(t: T) {
        super.onCallSuccess(t)
        dismissLoadingDialog()
        // Only EmailModifyEntity results are handled here; any other result type only closes the
        // loading dialog.
        if(t != null && t is EmailModifyEntity){
            doEmailModifyEntity(t)
        }
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register_email_modify)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_modify_email
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btLeft.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(v: View?) {
                finishAllModuleRegisterActivity()
            }
        })

        btRight.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {
                checkCode()
            }

        })

        initEmailVerificationCodeButton(etEmail)

        loginInfo = LoginStatusManager.getInstance().loginInfo

    }

    // Runs three checks in order: code present, code equal to validateEmailCode, and address
    // unchanged. Each failure shows a toast and returns before showLoadingDialog, so no dialog is
    // left open on a rejected submit.
    private fun checkCode() {
        //1.判断验证码是否为空
        if (etEmailCode.text.isNullOrBlank()){
            showToast(resources.getString(R.string.register_email_verification_code_hint))
            return
        }
        //2.判断验证码不对
        if (etEmailCode.text.toString() != validateEmailCode) {
            showToast(resources.getString(R.string.register_email_code_must_get_again))
            return
        }
        //3.判断邮箱是不是最开始校验的邮箱
        if (etEmail.text.toString() != isRightEmailAddress) {
            showToast(resources.getString(R.string.register_email_is_not_the_one_that_checked_at_the_beginning))
            return
        }
        showLoadingDialog()

        val param: EmailModifyParam = EmailModifyParam()
        // The same sfzh value is sent both as sfzh and as accountId.
        param.sfzh = JinLinApp.sfzh
        param.accountId = JinLinApp.sfzh
        param.accountName = JinLinApp.accountName
        param.email = etEmail.text.toString().trim()

        presenter?.emailModify(param)
    }

    private fun doEmailModifyEntity(emailModifyEntity: EmailModifyEntity?){
        LogUtil.e(emailModifyEntity)
        if (emailModifyEntity != null && emailModifyEntity.isSuccess){
            //更新本地缓存的用户信息
            if (loginInfo != null) {
                // The update is posted to the Handler's looper queue, so the email change and the
                // file write run after showSuccessMessageDialog has been called, under the file
                // key "user_info".
                Handler().post(Runnable {
                    loginInfo!!.email = etEmail.text.toString().trim()
                    DataCache2LocalFileHelper.serialize2File(this, loginInfo, "user_info")
                })
            }

            showSuccessMessageDialog(emailModifyEntity.message ?:"",listener = object :  IEvents {
                override fun biz() {
                    finishAllModuleRegisterActivity()
                }
            })
        }else if (emailModifyEntity != null && emailModifyEntity.message != null){
            showToast(emailModifyEntity.message ?:"")
        }
    }
}
