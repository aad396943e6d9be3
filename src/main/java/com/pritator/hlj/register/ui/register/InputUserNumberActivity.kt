/*
 * Runs the second registration step: it checks the password, the mobile number, an optional email
 * with its verification code and up to three security questions, then sends a RegisterParam2
 * through the presenter. onCreate reads the name and number from Constants and binds a
 * SecurityQuestionBizBuilder to the three question and answer views. onClickConfirm throttles taps
 * and calls newCheck, which runs otherOriginalCheck, then the question and email rules, then
 * registerAccount. The reply comes back later in onCallSuccess, which hides the loading dialog and
 * passes a RegisterEntity to doRegisterEntity. pwdText, confirmPWDText and mobileText are filled
 * by otherOriginalCheck and read later by newCheck and doRegisterEntity.
 */
package com.pritator.hlj.register.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.MD5Util
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.base.widget.HideKeyBoardScrollView
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.RegisterEntity
import com.pritator.hlj.register.bean.param.Bean1
import com.pritator.hlj.register.bean.param.RegisterParam2
import com.pritator.hlj.register.builder.security_question.SecurityQuestionBizBuilder
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import com.pritator.hlj.register.util.LogUtil
import com.pritator.hlj.register.util.RegexUtil
import com.pritator.hlj.register.util.constant.Constants
import com.pritator.hlj.register.util.ui.dialog.DoubleBtnDialogUtil
import com.pritator.hlj.register.util.ui.dialog.SingleBtnDialogUtil

import java.util.HashMap
import java.util.LinkedList

/**
 * ARouter route path under which other modules can open this screen.
 */
@Route(path = "/register/InputUserNumberActivity")
class InputUserNumberActivity : SecurityQuestionBaseActivity() {

    private val TAG = InputUserNumberActivity::class.java.simpleName

    /**
     * These fields are overwritten on every confirm tap by otherOriginalCheck and are only read
     * after it has returned true.
     */
    private var pwdText = ""
    private var confirmPWDText = ""
    private var mobileText = ""
    private var nameText = ""
    private var numberText = ""


    override fun getLayoutId(): Int = R.layout.activity_register_step2

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null value in Constants becomes an empty string, so the request fields are never null.
        nameText = Constants.name.orEmpty()
        numberText = Constants.numberText.orEmpty()

        /**
         * 初始化安全问题bean
         */
        securityQuestionBizBuilder = SecurityQuestionBizBuilder(
            this@InputUserNumberActivity,
            this,
            null,
            SecurityQuestionBaseActivity.backgroundQuestionHashMap,
            SecurityQuestionBaseActivity.backgroundQuestionList,
            findViewById(R.id.tvQuestion1),
            findViewById(R.id.tvQuestion2),
            findViewById(R.id.tvQuestion3),
            findViewById(R.id.etAnswer1),
            findViewById(R.id.etAnswer2),
            findViewById(R.id.etAnswer3))

        // This must run after the builder is assigned above, because the safe call does nothing
        // while the builder is null.
        securityQuestionBizBuilder?.setQuestionClick()

        val etEmailView = findViewById<ClearEditText>(R.id.etEmail)
        // Sets up the button that requests an email code; isEmailCodeRight later compares the
        // typed code with validateEmailCode.
        initEmailVerificationCodeButton(etEmailView)
    }
    fun onClickRead(view: View) {
        startActivity(Intent(this@InputUserNumberActivity, AgreementActivity::class.java))
    }
    /**
     * Time in milliseconds of the last tap that was accepted. It starts at 0, so the first tap
     * always passes.
     */
    var clickTimeInterVal: Long = 0
    fun onClickConfirm(view: View) {
        // 防止短时间内重复点击
        if (System.currentTimeMillis() - clickTimeInterVal < 300) return
        // Example: a tap at 1000 ms is accepted, one at 1250 ms is dropped because 250 < 300, and
        // one at 1310 ms is accepted again.
        clickTimeInterVal = System.currentTimeMillis()
        newCheck()
    }

    /**
     * Checks run in a fixed order: the three fields must not be empty, then the password format,
     * then the match, then the mobile format. It stops at the first failure, so only one toast is
     * shown. The trimmed values stay in the fields for newCheck.
     */
    private fun otherOriginalCheck(): Boolean {
        pwdText = findViewById<ClearEditText>(R.id.etRegisterPWD).text.toString().trim()
        if (pwdText.isEmpty()) {
            showToast(R.string.register_input_user_pwd)
            return false
        }
        confirmPWDText = findViewById<ClearEditText>(R.id.etRegisterConfirmPWD).text.toString().trim()
        if (confirmPWDText.isEmpty()) {
            showToast(R.string.register_input_user_confirm_pwd)
            return false
        }
        mobileText = findViewById<ClearEditText>(R.id.etRegisterMobile).text.toString().trim()
        if (mobileText.isEmpty()) {
            showToast(R.string.register_input_user_mobile)
            return false
        }
        if (!RegexUtil.isSecret(pwdText)) {
            showToast(R.string.register_pwd_not_conform_specification)
            findViewById<HideKeyBoardScrollView>(R.id.scrollView).fullScroll(View.FOCUS_UP)
            return false
        }
        if (pwdText != confirmPWDText) {
            showToast(R.string.register_pwd_different)
            findViewById<HideKeyBoardScrollView>(R.id.scrollView).fullScroll(View.FOCUS_UP)
            // On a mismatch only the confirmation is cleared and focused, so the user retypes that
            // field alone.
            findViewById<ClearEditText>(R.id.etRegisterConfirmPWD).setText("")
            findViewById<ClearEditText>(R.id.etRegisterConfirmPWD).requestFocus()
            return false
        }
        if (!RegexUtil.isMobile(mobileText)) {
            showToast(R.string.register_please_correct_mobile)
            findViewById<ClearEditText>(R.id.etRegisterMobile).requestFocus()
            return false
        }
        return true
    }


    override fun onDestroy() {
        // Closes the shared dialog helpers before the activity is destroyed, so a dialog shown
        // from this screen does not outlive it.
        DoubleBtnDialogUtil.dismissDoubleDialog()
        SingleBtnDialogUtil.dismissSingleDialog()
        super.onDestroy()
    }

    override fun <T> onCallSuccess(t: T) {
        super.onCallSuccess(t)
        dismissLoadingDialog()
        LogUtil.e(">>>>>>>>>>>>>>>>> t")
        LogUtil.e(t)
        // Only a RegisterEntity is handled here; any other result type is passed only to the base
        // class above.
        if (t is RegisterEntity) {
            doRegisterEntity(t)
        }
    }

    /**
     * 新安全问题
     */
    private fun newCheck() {
        //验证其他输入项的合法性
        if (!otherOriginalCheck()) return

        // 获得选中的问题的答案
        var answer1 = findViewById<ClearEditText>(R.id.etAnswer1)
        var answer2 = findViewById<ClearEditText>(R.id.etAnswer2)
        var answer3 = findViewById<ClearEditText>(R.id.etAnswer3)
        var question1 = findViewById<TextView>(R.id.tvQuestion1)
        var question2 = findViewById<TextView>(R.id.tvQuestion2)
        var question3 = findViewById<TextView>(R.id.tvQuestion3)
        // The check is done in the base class; a true result means input was refused there and
        // confirmation stops.
        var checkAnswerIsBlank: Boolean = checkAnswerIsBlank(answer1, answer2, answer3, question1, question2, question3)
        if (checkAnswerIsBlank) {
            return
        }

        // The keys 1 to 3 are slot numbers. A slot goes into both maps only when its question and
        // its answer are both non-blank, so each map holds between 0 and 3 entries with the same
        // keys.
        val hashMap = HashMap<Int, String>()            // 上传给服务器的问题
        val answerMap = HashMap<Int, String>()          // 上传给服务器的答案

        if (!question1.text.isNullOrBlank() && !answer1.text.isNullOrBlank()) {
            hashMap[1] = question1.text.toString()
            answerMap[1] = answer1.text.toString()
        }
        if (!question2.text.isNullOrBlank() && !answer2.text.isNullOrBlank()) {
            hashMap[2] = question2.text.toString()
            answerMap[2] = answer2.text.toString()
        }
        if (!question3.text.isNullOrBlank() && !answer3.text.isNullOrBlank()) {
            hashMap[3] = question3.text.toString()
            answerMap[3] = answer3.text.toString()
        }

        //判断是否填入邮箱或至少两个问题
        if (!isInputAtLastOne(hashMap)) {
            // Reached when the email is empty and fewer than two slots are filled.
            val emailtips = resources.getString(R.string.register_email_tips)
            showToast(emailtips)
            return
        }
        val etEmailView = findViewById<ClearEditText>(R.id.etEmail)
        // The email format is checked only when something was typed; an empty email is allowed.
        if (!etEmailView.text.isNullOrEmpty()) {
            //检查邮箱输入的合法性
            if (!isEmailCorrect(etEmailView)) {
                val emailRightInput = resources.getString(R.string.register_input_correct_email)
                showToast(emailRightInput)
                findViewById<ClearEditText>(R.id.etEmail).requestFocus()
                return
            }
        }
        // Example outcomes: no email and 2 slots passes; no email and 1 slot is refused; email and
        // 0 slots passes; email and 1 slot is refused further down with the reset-question tip.
        val mEmailText: CharSequence? = etEmailView.text
        //邮箱验证码是否验证过
        if (mEmailText?.isNotEmpty() == true) {
            if (!isEmailCodeRight()) {
                val tips = resources.getString(R.string.register_input_correct_email_code)
                showToast(tips)
                findViewById<ClearEditText>(R.id.etEmailCode).requestFocus()
                return
            }
        }
        if (mEmailText?.isNotEmpty() == true) {
            // isRightEmailAddress is the address held in the base class for the verification step;
            // a different address typed later is refused even if the code matches.
            if (etEmailView.text.toString() != this.isRightEmailAddress) {
                val tips = resources.getString(R.string.register_email_is_not_the_one_that_checked_at_the_beginning)
                showToast(tips)
                return
            }
        }
        if (mEmailText.isNullOrEmpty() && hashMap.size < 2) {
            val tips = resources.getString(R.string.register_email_tips)
            showToast(tips)
            return
        }
        // With an email given, questions are optional, but if any are given there must be at least
        // two.
        if (!mEmailText.isNullOrEmpty() && !hashMap.isEmpty() && hashMap.size < 2) {
            val resetTips = resources.getString(R.string.register_reset_pwd_question_tips)
            showToast(resetTips)
            return
        }
        //验证是否勾选协议了
        if (!findViewById<CheckBox>(R.id.cbDeal).isChecked) {
            showToast(R.string.register_agree_a_deal_require)
            return
        }


        // The number text fills both the account id and sfzh. accountPwd and reAccountPwd are MD5
        // strings from MD5Util, while rePassword and password carry the trimmed text as typed.
        val reg = RegisterParam2()
        reg.accountId = numberText
        reg.sfzh = numberText
        reg.accountName = nameText
        reg.userName = nameText
        reg.accountPwd = MD5Util.encrypt(pwdText)
        reg.rePassword = pwdText
        reg.password = pwdText
        reg.reAccountPwd = MD5Util.encrypt(confirmPWDText)
        reg.phone = mobileText
        reg.mobile = mobileText
        reg.email = etEmailView.text.toString()


        // Each chosen question text is matched against the values of backgroundQuestionHashMap to
        // find its numeric id. The first match ends the search, and a text with no match adds no
        // Bean1. List order follows HashMap iteration over the slot keys.
        val bean1List = LinkedList<Bean1>()
        for (entry in hashMap.entries) {
            val key = entry.key
            val value = entry.value
            var bean1 = Bean1()
            for (enterQuestion in SecurityQuestionBaseActivity.backgroundQuestionHashMap.entries) {
                val questionId = enterQuestion.key
                val question = enterQuestion.value
                if (!question.isNullOrEmpty() && question == value) {
                    bean1.secretQuestionId = questionId.toLong()
                    bean1.secretQuestion = question
                    bean1.secretAnswer = answerMap[key]
                    bean1.sfzh = numberText
                    bean1List.add(bean1)
                    break
                }
            }
        }
        reg.questionList = bean1List

        // The loading dialog shown by registerAccount is dismissed in onCallSuccess.
        registerAccount(reg)
    }

    /**
     * 邮箱和问题有一个必填即可
     * */
    private fun isInputAtLastOne(hashMap: HashMap<Int, String>): Boolean {
        // Returns true when the email field is non-empty or at least two slots are filled.
        // Example: empty email and one slot gives false.
        val mEmailText: CharSequence? = findViewById<ClearEditText>(R.id.etEmail).text
        var nResult = false

        if (mEmailText?.isNotEmpty() == true || hashMap.size >= 2) {
            nResult = true
        }
        return nResult
    }


    /**
     * 邮箱验证输入验证码是否与服务器验证码所匹配
     */
    private fun isEmailCodeRight(): Boolean {
        // Gives true only when the code field is not blank and its full text equals a non-empty
        // validateEmailCode. The text is compared untrimmed, so surrounding spaces make it fail.
        val emailCodeText = findViewById<ClearEditText>(R.id.etEmailCode).text
        var nResult = false
        //如果邮箱验证码输入框有数据
        if (!emailCodeText.isNullOrBlank()) {
            validateEmailCode?.let {
                if (it.isNotEmpty() && findViewById<ClearEditText>(R.id.etEmailCode).text.toString() == validateEmailCode) {
                    nResult = true
                }
            }
        }
        return nResult
    }


    /**
     * 提交注册数据
     */
    private fun registerAccount(obj: RegisterParam2) {
        // The dialog is shown before the request is sent, so it covers the whole wait for the
        // reply.
        showLoadingDialog()
        // 注册
        presenter?.registerAccount(obj)
    }

    /**
     * 获取所有的用户密保问题（接口）
     */
    override fun getSecretQuestion() {
        /**
         * 获取所有的用户密保问题
         */
        presenter?.getAllSecretQuestion()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The builder gets the result before the base class.
        securityQuestionBizBuilder?.doOnActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null entity returns with no message to the user.
     */
    private fun doRegisterEntity(entity: RegisterEntity?) {
        LogUtil.e(">>>>>>>>>>>>>>>>>>> doRegisterEntity")
        LogUtil.e(entity)
        if (entity == null) return

        if (entity.isSuccess) {
            DoubleBtnDialogUtil.showRegisterSuccessDialog(this)

            // These values stay on the app instance after this screen closes. The password is read
            // again from the field and trimmed, so it matches pwdText as sent.
            JinLinApp.instance.isCanAutoLogin = true
            JinLinApp.instance.autoLoginSFZH = numberText
            JinLinApp.instance.autoLoginPWD = findViewById<ClearEditText>(R.id.etRegisterPWD).text.toString().trim()
            LogUtil.e(JinLinApp.instance.isCanAutoLogin)
            LogUtil.e(JinLinApp.instance.autoLoginSFZH)
        } else {
            // A null server message becomes an empty string.
            showErrorMessageDialog(entity.message.orEmpty(),false)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Each time the window gains focus, the builder is asked to show input again, for
            // example after returning from another screen.
            securityQuestionBizBuilder?.showInput()
        }
    }
}
