/*
 * Base class for the security-question and email verification screens: it creates the
 * VerifyPresenter, receives its results through the VerifyContract.View callbacks and holds the
 * email-code state. Subclasses call initEmailVerificationCodeButton to wire the code button. A
 * valid address sends a validate-email request, and a successful reply stores the returned code,
 * starts the countdown and records the address typed into etEmail. The full question list lives in
 * companion-object collections shared by all instances; getSecretQuestion fetches it on creation
 * and after network changes while the cache is empty, and clearBackgroundQuestion empties it.
 */
package com.pritator.hlj.register.ui.security.activity.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.event.NetWorkChangeEvent
import com.pritator.hlj.base.widget.CountDownView
import com.pritator.hlj.base.widget.SingleClickListener
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.AllSecretQuestionEntity
import com.pritator.hlj.register.bean.ValidateEmailEntity
import com.pritator.hlj.register.bean.param.ValidateEmailParam
import com.pritator.hlj.register.builder.security_question.SecurityQuestionBizBuilder
import com.pritator.hlj.register.mvp.verify.VerifyContract
import com.pritator.hlj.register.mvp.verify.VerifyPresenter
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.util.LogUtil

import java.net.ConnectException
import java.util.HashMap
import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 安保问题父Activity
 */

abstract class SecurityQuestionBaseActivity : MyBaseActivity(), VerifyContract.View {

    /**
     * Created in onCreate by initParameter; null before then.
     */
    var presenter: VerifyContract.Presenter? = null

    // 邮箱验证码
    var btCode: CountDownView? = null
    // 通过邮箱获取到的验证码
    var validateEmailCode: String? = null
    // 接口获取到的正确邮箱地址
    var isRightEmailAddress = ""
    // 针对输入邮箱验证,安保问题验证处理逻辑的一些需要的属性和方法
    var securityQuestionBizBuilder: SecurityQuestionBizBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration lets afterNetWorkChange receive NetWorkChangeEvent; it is removed again in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The map is static, so it can still hold questions loaded by an earlier screen; this only
        // logs that case.
        if (backgroundQuestionHashMap.size > 0) {
            LogUtil.e(">>>>>>>>>>>>>>> backgroundQuestionHashMap.size > 0")
        }

        initParameter()
        // Does nothing here; a subclass may override it to request the question list, whose reply
        // reaches doAllSecretQuestion through onCallSuccess.
        getSecretQuestion()
    }

    open fun getSecretQuestion() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun afterNetWorkChange(event: NetWorkChangeEvent) {
        // Refetches only while nothing is cached, so a network change after a successful load
        // sends no new request.
        if (backgroundQuestionHashMap.size == 0) {
            getSecretQuestion()
        }
    }

    private fun initParameter() {
        presenter = VerifyPresenter(this)
    }

    override fun onCallFail(throwable: Throwable?) {
        dismissLoadingDialog()
        // Only a ConnectException produces a toast; every failure is logged.
        if (throwable != null && throwable is ConnectException) {
            showToast(resources.getString(R.string.base_connect_exception))
        }
        LogUtil.e("InputUserNumberActivity onCallFail")
        LogUtil.e(throwable)
    }

    /**
     * Dispatches on the runtime type of the result; any other type is ignored here.
     */
    override fun <T> onCallSuccess(t: T) {
        // 请求成功
        t?.let {
            when (it) {
                is ValidateEmailEntity -> {
                    doValidateEmailEntity(it)
                }
                is AllSecretQuestionEntity -> {
                    doAllSecretQuestion(it)
                }
            }
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    companion object {
        /**
         * Keyed by question id. The map and the list are filled together and cleared together, and
         * they live for the whole process, across activities.
         */
        val backgroundQuestionHashMap = HashMap<Int, String>()
        val backgroundQuestionList = LinkedList<AllSecretQuestionEntity.QuestionBean>()
    }

    /**
     * 清除背景提示
     */
    fun clearBackgroundQuestion() {
        // SelectFindBackThePasswordTypeActivity calls this in onDestroy, so the next load starts
        // from empty collections.
        backgroundQuestionHashMap?.clear()
        backgroundQuestionList?.clear()
        LogUtil.e(">>>>>>>>>>>>>>> 清空了")
    }

    /**
     * 在某些注册页面用于请求 安全问题 背景填充。
     */
    fun doAllSecretQuestion(entity: AllSecretQuestionEntity) {
        entity.let {
            if (it.isSuccess) {
                // 返回请求正确
                it.data?.let {
                    if (!it.isNullOrEmpty()) {
                        // 确认数据是合法
                        if (backgroundQuestionHashMap.size == 0 && backgroundQuestionList.size == 0) {
                            for (questionBean: AllSecretQuestionEntity.QuestionBean in it) {
                                // Questions without an id are skipped; a null question text is
                                // stored as an empty string.
                                questionBean.secretQuestionId?.let { questionId ->
                                    val realQuestionId = questionId.toInt()
                                    backgroundQuestionHashMap.put(realQuestionId, questionBean.secretQuestion.orEmpty())
                                    backgroundQuestionList.add(questionBean)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 邮箱验证结果，通用
     */
    fun doValidateEmailEntity(entity: ValidateEmailEntity) {
        LogUtil.e(">>>>>>>>>>> SecurityQuestionBaseActivity  doValidateEmailEntity")
        LogUtil.e(entity)
        entity.let {
            if (it.isSuccess) {
                showToast(it.message ?: "")

                // A reply without data sets the stored code to null.
                validateEmailCode = it.data?.code
                btCode?.startCountDonw()
                // Takes the address from etEmail when the reply arrives, not from the request, so
                // edits made while waiting are what gets recorded; nothing is recorded if the
                // layout has no etEmail.
                recordEmailAddress()
            } else {
                showErrorMessageDialog(it.message ?: "", false)
            }
        }
    }

    /**
     * 记录正确的邮箱
     */
    private fun recordEmailAddress() {
        findViewById<EditText>(R.id.etEmail)?.let {
            isRightEmailAddress = it.text.toString()
        }
    }

    fun initEmailVerificationCodeButton(et: EditText) {
        btCode = findViewById(R.id.btCode)
        btCode?.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The request is sent only for non-empty text that passes
                // SecurityQuestionBizBuilder.isEmailCorrect; anything else just shows a toast. On
                // failure, onCallFail closes the loading dialog.
                if (et.text?.isNullOrEmpty() == false && isEmailCorrect(et)) {
                    // 只有合格的邮箱地址才能发送验证码
                    showLoadingDialog()
                    presenter?.validateEmailRegister(ValidateEmailParam(email = et.text.toString()))
                } else {
                    showToast(resources.getString(R.string.register_input_correct_email))
                }
            }
        })

    }

    /**
     * 判断输入的邮箱是否合理
     */
    fun isEmailCorrect(et: EditText): Boolean {
        return SecurityQuestionBizBuilder.isEmailCorrect(et)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The builder, when a subclass has set one, sees the result before the default handling.
        securityQuestionBizBuilder?.doOnActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    fun startActivity(routePath: String?) {
        routePath?.apply {
            // greenChannel skips ARouter interceptors for this navigation; a null path does
            // nothing.
            ARouter.getInstance().build(routePath)
                    .greenChannel()
                    .navigation()
        }
    }

    /**
     * 延迟finish
     */
    fun myDelayedFinish() {
        // Finishes the activity 500 ms later, on the thread whose Looper the Handler was created
        // on.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                finish()
            }
        }, 500)
    }

    /**
     * 检测是否有填空答案
     * @return true:表示存在答案填空，false:表示所有答案都被填上了
     */
    fun checkAnswerIsBlank(etAnswer1: EditText,
                           etAnswer2: EditText,
                           etAnswer3: EditText,
                           tvQuestion1: TextView,
                           tvQuestion2: TextView,
                           tvQuestion3: TextView): Boolean {
        // A question is checked only when its label has text and its answer has at least one
        // character. The check fails only if that answer is all whitespace, so "  " triggers the
        // toast while an empty answer does not. The first failing question returns true.
        if (etAnswer1.text != null && tvQuestion1.text != null && !tvQuestion1.text.isNullOrBlank() && etAnswer1.text.toString().length > 0) {
            if (etAnswer1.text!!.isNullOrBlank()) {
                // 答案不能为空
                showToast(resources.getString(R.string.register_answer1_not_blank))
                return true
            }
        }
        if (etAnswer2.text != null && tvQuestion2.text != null && !tvQuestion2.text.isNullOrBlank() && etAnswer2.text.toString().length > 0) {
            if (etAnswer2.text!!.isNullOrBlank()) {
                // 答案不能为空
                showToast(resources.getString(R.string.register_answer2_not_blank))
                return true
            }
        }
        if (etAnswer3.text != null && tvQuestion3.text != null && !tvQuestion3.text.isNullOrBlank() && etAnswer3.text.toString().length > 0) {
            if (etAnswer3.text!!.isNullOrBlank()) {
                // 答案不能为空
                showToast(resources.getString(R.string.register_answer3_not_blank))
                return true
            }
        }
        return false
    }

}
