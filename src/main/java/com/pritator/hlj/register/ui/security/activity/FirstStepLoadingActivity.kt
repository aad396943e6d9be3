/*
 * Reads the user's saved security questions from the server and then opens the verify screen, with
 * or without those questions. A cancelable loading dialog is shown first. The request goes through
 * OkGoManager, keyed by the ID number in JinLinApp.sfzh. Each outcome ends by closing this
 * activity: an error, a failed response, the user cancelling, or a hand-off to the next screen.
 * The request path doubles as the cancel tag, so the URL and cancelTag must keep the same string.
 */
package com.pritator.hlj.register.ui.security.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.param.security_question.SecretQuestionWithAnswerParam
import com.pritator.hlj.register.bean.security_question.SecretQuestionWithAnswerEntity
import com.pritator.hlj.register.ui.base.MyBaseActivity
import java.util.LinkedList

@Route(path = "/register/FirstStepLoadingActivity", priority = 1)
class FirstStepLoadingActivity : MyBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_base_other
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cancelling the dialog drops the pending request by its path tag and closes this screen.
        showLoadingDialogCanCancelable(DialogInterface.OnCancelListener {
            cancelTag() // 取消 网络请求
            finish() // 关闭 FirstStepLoadingActivity
        })

        val param = SecretQuestionWithAnswerParam()
        // The request carries only the ID number, read from the app-wide JinLinApp field.
        param.sfzh = JinLinApp.sfzh

        OkGoManager.getInstance().okGoRequestManage("/sisp/iface/account/getSecretQuestionWithAnswer", param,
                SecretQuestionWithAnswerEntity::class.java,
                object : OkGoRequestCallback<SecretQuestionWithAnswerEntity>() {

                    override fun onError(throwable: Throwable?) {
                        LogUtil.e(" FirstStepLoadingActivity onError")
                        LogUtil.e(throwable)

                        dismissLoadingDialog()
                        finish() // 关闭 FirstStepLoadingActivity
                    }

                    override fun onSuccess(entity: SecretQuestionWithAnswerEntity) {
                        dismissLoadingDialog()
                        // A response with isSuccess false shows its message, or an empty toast
                        // when the message is null, and closes the screen without opening
                        // VerifyActivity.
                        if (entity.isSuccess) {
                            // 有安全问答数据时校验问答，否则直接进入校验
                            if (entity.data == null || entity.data!!.isEmpty()) {
                                goToCheckPwd()
                            } else {
                                goToCheckQuestion(entity)
                            }

                        } else {
                            showToast(entity.message ?: "")

                            finish() // 关闭 FirstStepLoadingActivity
                        }
                    }
                })
    }

    /**
     * 取消网络请求
     */
    private fun cancelTag() {
        // This string must match the request path used in onCreate exactly, or the cancel misses
        // the running call.
        OkGoManager.getInstance().myCancelTag("/sisp/iface/account/getSecretQuestionWithAnswer")
    }

    /**
     * 进入 VerifyActivity，传入 安全问答 列表
     */
    private fun goToCheckQuestion(t: SecretQuestionWithAnswerEntity?) {
        val intent = Intent(this, VerifyActivity::class.java)

        // The items are copied into a LinkedList because it is Serializable, which lets putExtra
        // take it. Each Bean must also be Serializable for the intent to carry it.
        val list = LinkedList<SecretQuestionWithAnswerEntity.Bean>()
        if (t?.data != null) {
            list.addAll(t.data as Collection<SecretQuestionWithAnswerEntity.Bean>)
        }
        intent.putExtra("filter_list_data", list)

        startActivity(intent)

        // The screen closes 500 ms after the launch instead of right away.
        Handler().postDelayed({ finish() }, 500)// 关闭 FirstStepLoadingActivity
    }

    /**
     * 跳过 安全问答
     */
    private fun goToCheckPwd() {
        // greenChannel makes ARouter skip its interceptors. No extras are added, so VerifyActivity
        // gets no filter_list_data on this path.
        ARouter.getInstance().build("/register/VerifyActivity").greenChannel().navigation()

        Handler().postDelayed({ finish() }, 500)// 关闭 FirstStepLoadingActivity
    }
}
