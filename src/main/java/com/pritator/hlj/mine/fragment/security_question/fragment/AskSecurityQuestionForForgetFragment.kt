/*
 * Shows the user's bound security questions, received through the host activity's intent, and
 * sends the typed answers for validation as a step before resetting the login password. initView
 * fills questionList from the intent and builds a SecurityQuestionBizBuilder over the three
 * question and answer views and the shared backgroundQuestionHashMap and backgroundQuestionList.
 * It then wires the next-step button and writes the question texts. checkQuestion turns each
 * filled slot into a question id and answer pair, looking the id up by question text in
 * backgroundQuestionHashMap, which getSecretQuestion fills on demand. The presenter's result comes
 * back through onCallSuccess, and a successful validation opens the new-password screen and closes
 * this one.
 */
package com.pritator.hlj.mine.fragment.security_question.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.base.widget.SingleClickListener
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.ValidateAccountEntity2
import com.pritator.hlj.register.bean.ValidateSecretQuestionEntity
import com.pritator.hlj.register.bean.param.ValidateSecretQuestionParam
import com.pritator.hlj.register.builder.security_question.SecurityQuestionBizBuilder
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import com.pritator.hlj.register.ui.security.fragment.base.SecurityQuestionBaseFragment
import com.pritator.hlj.register.util.constant.Constants
import java.util.LinkedList

/**
 * 询问密保问题(重置登录密码)
 */
class AskSecurityQuestionForForgetFragment : SecurityQuestionBaseFragment() {

    // 存储 密保问题 list
    var questionList: ArrayList<ValidateAccountEntity2.Bean> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_ask_security_question_forget
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 接收传入的密保问题列表
        activity?.intent?.let {
            // The extra is only read when present. If it is not a List, the cast throws, the error
            // is logged and questionList stays empty, so setQ shows no questions.
            if (it.getSerializableExtra("filter_list_data") != null) {
                try {
                    questionList.addAll(activity?.intent?.getSerializableExtra("filter_list_data") as List<ValidateAccountEntity2.Bean>)
                } catch (e: Exception) {
                    LogUtil.e(">>>>>>>>>>>>>> AskSecurityQuestionForForgetFragment 类型转换失败")
                    LogUtil.e(e)
                }
            }
        }
        // 数据初始化
        if (activity is SecurityQuestionBaseActivity) {
            // The builder, hint setup and next-step listener exist only when the host is a
            // SecurityQuestionBaseActivity. The view!! calls need initView to run after the
            // fragment's view has been created.
            securityQuestionBizBuilder = SecurityQuestionBizBuilder(
                this, activity as SecurityQuestionBaseActivity, this, backgroundQuestionHashMap, backgroundQuestionList,
                view!!.findViewById(R.id.tvQuestion1), view!!.findViewById(R.id.tvQuestion2),
                view!!.findViewById(R.id.tvQuestion3), view!!.findViewById(R.id.etAnswer1),
                view!!.findViewById(R.id.etAnswer2), view!!.findViewById(R.id.etAnswer3)
            ).apply {
                setQuestionClick()
                setNewHint()
            }
            // 让文案显示 重置密码的 修改密保问题
            view!!.findViewById<TextView>(R.id.tvTextTips).text = resources.getString(R.string.register_reset_pwd_question_tips)
            view!!.findViewById<Button>(R.id.btNextStep).setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    checkQuestion()
                }
            })
        }
        // setQ runs after the builder setup, so the intent's question texts are written last and
        // also appear when the builder branch is skipped.
        setQ()
    }


    /**
     * 1、校验密保问题
     */
    private fun checkQuestion() {
        var hashMap: HashMap<Int, String> = hashMapOf()
        var hashMapAnswer: HashMap<Int, String> = hashMapOf()
        // A slot is collected only when both its question and its answer are non-blank. Both maps
        // are keyed by slot number 1 to 3, so each answer stays paired with its question.
        if (!view!!.findViewById<TextView>(R.id.tvQuestion1).text.isNullOrBlank() && !view!!.findViewById<ClearEditText>(R.id.etAnswer1).text.isNullOrBlank()) {
            hashMap[1] = view!!.findViewById<TextView>(R.id.tvQuestion1).text.toString()
            hashMapAnswer[1] = view!!.findViewById<ClearEditText>(R.id.etAnswer1).text.toString()
        }
        if (!view!!.findViewById<TextView>(R.id.tvQuestion2).text.isNullOrBlank() && !view!!.findViewById<ClearEditText>(R.id.etAnswer2).text.isNullOrBlank()) {
            hashMap[2] = view!!.findViewById<TextView>(R.id.tvQuestion2).text.toString()
            hashMapAnswer[2] = view!!.findViewById<ClearEditText>(R.id.etAnswer2).text.toString()
        }
        if (!view!!.findViewById<TextView>(R.id.tvQuestion3).text.isNullOrBlank() && !view!!.findViewById<ClearEditText>(R.id.etAnswer3).text.isNullOrBlank()) {
            hashMap[3] = view!!.findViewById<TextView>(R.id.tvQuestion3).text.toString()
            hashMapAnswer[3] = view!!.findViewById<ClearEditText>(R.id.etAnswer3).text.toString()
        }
        // This checks question texts only. A shown question whose answer is blank passes this
        // check and is caught by the count check below.
        if (view!!.findViewById<TextView>(R.id.tvQuestion1).text.isNullOrBlank() && view!!.findViewById<TextView>(R.id.tvQuestion2).text.isNullOrBlank()
            && view!!.findViewById<TextView>(R.id.tvQuestion3).text.isNullOrBlank()
        ) {
            showToast(resources.getString(R.string.register_question_hint))
            return
        }
        // 只要两个输完了 才校验
        if (hashMap.size < 2) {
            // For example, if two questions are shown but only one is answered, hashMap holds one
            // entry and this toast stops the request.
            showToast(resources.getString(R.string.register_hint_question_modify))
            return
        }
        // 组装校验密保问题的参数
        val param = ValidateSecretQuestionParam()
        // With no stored number, the method returns silently, with no toast and no request.
        param.sfzh = Constants.numberText ?: return
        val questionList = LinkedList<ValidateSecretQuestionParam.Bean>()
        // 第一步 遍历已填写的问题
        hashMap.forEach { (index, question) ->
            var bean = ValidateSecretQuestionParam.Bean()
            // 第二步，根据 question 匹配 Id
            for ((key, value) in backgroundQuestionHashMap) {
                // Each filled question is matched by exact text against the catalogue, and the
                // first equal entry supplies the id. A question with no match, such as when the
                // catalogue has not loaded, is dropped, so questionList can hold fewer items than
                // hashMap.
                if (!value.isNullOrEmpty()) {
                    if (value == question) {
                        bean.secretQuestionId = key.toLong()
                        bean.secretAnswer = hashMapAnswer[index]                // 给 回答
                        questionList.add(bean)
                        break
                    }
                }

            }
        }
        param.questionList = questionList
        // The loading dialog opened here is dismissed in onCallSuccess.
        showLoadingDialog()
        presenter?.validateSecretQuestion(param)
    }

    /**
     * 获取密保问题列表
     * 本地密保问题为空时才请求
     */
    override fun getSecretQuestion() {
        // The full catalogue is requested only while the local map is empty, so repeat calls do
        // not refetch it.
        if (backgroundQuestionHashMap != null && backgroundQuestionHashMap.size == 0) {
            presenter?.getAllSecretQuestion()
        }
    }


    /**
     * 显示 用户绑定的 密保问题
     */
    private fun setQ() {
        // Only indices 0 to 2 reach a view, so entries past the third are ignored. With fewer than
        // three entries, the remaining question views keep their layout text.
        for (index in questionList.indices) {
            // 问题为空时显示空字符串
            val question = questionList[index].secretQuestion ?: ""
            when (index) {
                0 -> view!!.findViewById<TextView>(R.id.tvQuestion1).text = question
                1 -> view!!.findViewById<TextView>(R.id.tvQuestion2).text = question
                2 -> view!!.findViewById<TextView>(R.id.tvQuestion3).text = question

            }
        }
    }

    // 接口访问成功返回接口
    override fun <T> onCallSuccess(t: T) {
        super.onCallSuccess(t)
        // The dialog is dismissed for every successful response type, not only validation results.
        dismissLoadingDialog()
        when (t) {
            is ValidateSecretQuestionEntity -> {
                doValidateSecretQuestionEntity(t)
            }
        }
    }


    /**
     * 处理密保问题校验结果
     */
    private fun doValidateSecretQuestionEntity(entity: ValidateSecretQuestionEntity?) {
        entity?.apply {
            // The server message is shown on both pass and fail, and a null message gives an empty
            // toast.
            showToast(message ?: "")
            if (isSuccess) {
                // 跳转设置密码的页面
                startActivity("/register/InputNewPwdActivity")
                // The fragment finishes after the new-password screen starts, so going back does
                // not return to this step.
                myDelayedFinish()
            }
        }
    }

}
