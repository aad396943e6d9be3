/*
 * Asks the user to answer their already-set security questions before they may change them. The
 * activity passes those questions in the intent, and they fill up to three question labels. When
 * the user taps next, each slot where both the question and the answer are filled in is collected.
 * Each question's text is looked up in the base class's background question map to find its id,
 * and the presenter sends the answers for checking. A successful result opens the question-modify
 * screen and finishes this one; a failure shows the server's message.
 */
package com.pritator.hlj.mine.fragment.security_question.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.base.widget.SingleClickListener
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.ValidateSecretQuestionEntity
import com.pritator.hlj.register.bean.param.ValidateSecretQuestionParam
import com.pritator.hlj.register.bean.security_question.SecretQuestionWithAnswerEntity
import com.pritator.hlj.register.builder.security_question.SecurityQuestionBizBuilder
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import com.pritator.hlj.register.ui.security.fragment.base.SecurityQuestionBaseFragment
import java.util.LinkedList

/**
 * 修改密保问题前回答已设置的密保问题
 */
class AskSecurityQuestionLocalCheckFragment : SecurityQuestionBaseFragment() {
    /**
     * The user's preset questions, loaded once in initView. Its size decides how many answered
     * slots the next step requires.
     */
    private val questionList = LinkedList<SecretQuestionWithAnswerEntity.Bean>()

    /**
     * Presenter callback for every successful call. The loading dialog is dismissed whatever the
     * result type, but only a validation result is acted on here.
     */
    override fun <T> onCallSuccess(t: T) {
        super.onCallSuccess(t)
        dismissLoadingDialog()
        if (t is ValidateSecretQuestionEntity) {
            doValidateSecretQuestionEntity(t)
        }
    }

    /**
     * 处理密保问题验证结果
     */
    private fun doValidateSecretQuestionEntity(entity: ValidateSecretQuestionEntity) {
        // On success, the delayed finish runs after the route is started, so the modify screen
        // opens while this one leaves the stack. A null failure message is shown as an empty
        // toast.
        if (entity.isSuccess) {
            showToast("请进行密保设置")
            ARouter.getInstance().build("/register/ModifyQuestionActivity").navigation()
            myDelayedFinish()
        } else {
            showToast(entity.message?:"")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_ask_security_question
    }

    /**
     * Filled from the activity's intent before the builder wires the views.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        //获取数据
        @Suppress("UNCHECKED_CAST")
        val filterList = activity?.intent?.getSerializableExtra("filter_list_data") as List<SecretQuestionWithAnswerEntity.Bean>
        // The starting activity must put a serializable list under filter_list_data, because a
        // null extra fails the non-null cast above.
        questionList.addAll(filterList)

        //初始化界面Builder
        securityQuestionBizBuilder= SecurityQuestionBizBuilder(this,
                activity as SecurityQuestionBaseActivity, this,
                backgroundQuestionHashMap, backgroundQuestionList,
                question1View = requireView().findViewById(R.id.tvQuestion1),
                question2View = requireView().findViewById(R.id.tvQuestion2),
                question3View = requireView().findViewById(R.id.tvQuestion3),
                answer1View = requireView().findViewById(R.id.etAnswer1),
                answer2View = requireView().findViewById(R.id.etAnswer2),
                answer3View = requireView().findViewById(R.id.etAnswer3))
        // The builder gets the same three label and answer views that setQ and checkAnswer2 later
        // look up by id, so all of them work on the same widgets.
        securityQuestionBizBuilder?.setQuestionClick()
        securityQuestionBizBuilder?.setNewHint()

        //问答文字提示
        val tvTextTips = requireView().findViewById<TextView>(R.id.tvTextTips)
        tvTextTips.text = resources.getString(R.string.register_ask_security_right_first)

        //事件-下一步
        requireView().findViewById<Button>(R.id.btNextStep).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                checkAnswer2()
            }

        })

        // Runs after the builder is set up, so the preset question texts are what the labels show
        // when the screen opens.
        setQ()
    }


    /**
     * 设置是哪三个问题
     */
    private fun setQ() {
        // Only indexes 0 to 2 map to labels, so any fourth entry or later is ignored. With fewer
        // than three entries the remaining labels are left as they are, and a null question is
        // shown as blank.
        for (i in 0 until questionList.size) {
            val e = questionList[i]
            when (i) {
                0 -> {
                    val tvQuestion1 = requireView().findViewById<TextView>(R.id.tvQuestion1)
                    tvQuestion1.text = e.secretQuestion ?: ""
                }
                1 -> {
                    val tvQuestion2 = requireView().findViewById<TextView>(R.id.tvQuestion2)
                    tvQuestion2.text = e.secretQuestion ?: ""
                }
                2 -> {
                    val tvQuestion3 = requireView().findViewById<TextView>(R.id.tvQuestion3)
                    tvQuestion3.text = e.secretQuestion ?: ""
                }
            }
        }
    }

    /**
     * Fetches the full question catalog only when the map is empty. checkAnswer2 needs that map to
     * turn question text into ids.
     */
    override fun getSecretQuestion() {
        //没获取到网络上的问题
        if (backgroundQuestionHashMap!= null && backgroundQuestionHashMap.size == 0) {
            presenter?.getAllSecretQuestion()
        }
    }


    private fun checkAnswer2() {
        val etAnswer1 = requireView().findViewById<ClearEditText>(R.id.etAnswer1)
        val etAnswer2 = requireView().findViewById<ClearEditText>(R.id.etAnswer2)
        val etAnswer3 = requireView().findViewById<ClearEditText>(R.id.etAnswer3)

        val tvQuestion1 = requireView().findViewById<TextView>(R.id.tvQuestion1)
        val tvQuestion2 = requireView().findViewById<TextView>(R.id.tvQuestion2)
        val tvQuestion3 = requireView().findViewById<TextView>(R.id.tvQuestion3)

        // Returns early whenever the base class's blank check reports true.
        if (checkAnswerIsBlank(etAnswer1, etAnswer2, etAnswer3,
                        tvQuestion1, tvQuestion2, tvQuestion3)) return

        // ml maps slot number 1 to 3 to the question text, and sl maps the same slot to its
        // answer. A slot is recorded only when both its question and its answer are non-blank.
        val ml = HashMap<Int, String>()
        val sl = HashMap<Int, String>()

        //问题和答案都不为空时记录下来
        if (!requireView().findViewById<TextView>(R.id.tvQuestion1).text.isNullOrBlank() &&
                !requireView().findViewById<ClearEditText>(R.id.etAnswer1).text.isNullOrBlank()) {
            ml[1] = requireView().findViewById<TextView>(R.id.tvQuestion1).text.toString()
            sl[1] = requireView().findViewById<ClearEditText>(R.id.etAnswer1).text.toString()
        }

        if (!requireView().findViewById<TextView>(R.id.tvQuestion2).text.isNullOrBlank() &&
                !requireView().findViewById<ClearEditText>(R.id.etAnswer2).text.isNullOrBlank()) {
            ml[2] = requireView().findViewById<TextView>(R.id.tvQuestion2).text.toString()
            sl[2] = requireView().findViewById<ClearEditText>(R.id.etAnswer2).text.toString()
        }

        if (!requireView().findViewById<TextView>(R.id.tvQuestion3).text.isNullOrBlank() &&
                !requireView().findViewById<ClearEditText>(R.id.etAnswer3).text.isNullOrBlank()) {
            ml[3] = requireView().findViewById<TextView>(R.id.tvQuestion3).text.toString()
            sl[3] = requireView().findViewById<ClearEditText>(R.id.etAnswer3).text.toString()
        }

        if (tvQuestion1.text.isNullOrBlank() &&
                tvQuestion2.text.isNullOrBlank() &&
                tvQuestion3.text.isNullOrBlank()) {
            showToast(resources.getString(R.string.register_question_hint))
            return
        }

        // With two or more preset questions, at least two filled slots are required. For example,
        // with 3 preset questions, filling slots 1 and 3 passes, while filling only slot 2 gives
        // ml.size 1 and shows the toast.
        if (questionList.size >= 2 && ml.size < 2) {
            showToast(resources.getString(R.string.register_ask_security_right_first))
            return
        }
        // With a single preset question, one filled slot is enough.
        if (questionList.size == 1 && ml.size == 0) {
            showToast(resources.getString(R.string.register_ask_security_right_first))
            return
        }
        // Catches the remaining case of no filled slots, for example when questionList is empty.
        if (ml.size == 0) {
            showToast(resources.getString(R.string.register_ask_security_right_first))
            return
        }
        //需要进行密保验证
        val validateSecretQuestionParam = ValidateSecretQuestionParam()
        validateSecretQuestionParam.sfzh = JinLinApp.sfzh

        // This local list hides the questionList field inside the rest of this method.
        val questionList = LinkedList<ValidateSecretQuestionParam.Bean>()
        for ((key, value) in ml) {
            val bean = ValidateSecretQuestionParam.Bean()
            // Reverse lookup by exact text match, where the first matching key becomes the id. A
            // slot whose text has no match is skipped without notice, so the request can carry
            // fewer answers than ml holds.
            for ((key1, value1) in backgroundQuestionHashMap) {
                if (!value1.isNullOrEmpty() && value1 == value) {
                    //找出来的问题对应的键就是secretQuestionId
                    bean.secretQuestionId = key1.toLong()
                    // The answer comes from sl under the same slot number as the question.
                    bean.secretAnswer = sl[key]
                    questionList.add(bean)
                    break
                }
            }
        }
        validateSecretQuestionParam.questionList = questionList

        // Shown here and dismissed in onCallSuccess once the presenter replies.
        showLoadingDialog()
        presenter?.validateSecretQuestion(validateSecretQuestionParam)
    }

    /**
     * Checks the answers against the preset list's own answers instead of asking the server. A
     * slot counts once at most, when both its label text and its answer equal those of some entry.
     */
    private fun checkAnswer1() {
        var sl = 0
        //第一个问答
        if (!requireView().findViewById<TextView>(R.id.tvQuestion1).text.isNullOrBlank() && !requireView().findViewById<ClearEditText>(R.id.etAnswer1).text.isNullOrBlank()) {
            for (e in questionList) {
                //如果问题相等
                if (requireView().findViewById<TextView>(R.id.tvQuestion1).text == e.secretQuestion) {
                    //如果答案相等
                    if (requireView().findViewById<ClearEditText>(R.id.etAnswer1).text.toString() == e.secretAnswer) {
                        sl += 1
                        break
                    }
                }
            }
        }

        //第二个问答
        if (!requireView().findViewById<TextView>(R.id.tvQuestion2).text.isNullOrBlank() && !requireView().findViewById<ClearEditText>(R.id.etAnswer2).text.isNullOrBlank()) {
            for (e in questionList) {
                //如果问题相等
                if (requireView().findViewById<TextView>(R.id.tvQuestion2).text == e.secretQuestion) {
                    //如果答案相等
                    if (requireView().findViewById<ClearEditText>(R.id.etAnswer2).text.toString() == e.secretAnswer) {
                        sl += 1
                        break
                    }
                }
            }
        }

        //第三个问答
        if (!requireView().findViewById<TextView>(R.id.tvQuestion3).text.isNullOrBlank() && !requireView().findViewById<ClearEditText>(R.id.etAnswer3).text.isNullOrBlank()) {
            for (e in questionList) {
                if (requireView().findViewById<TextView>(R.id.tvQuestion3).text == e.secretQuestion) {
                    //如果答案也相等
                    if (requireView().findViewById<ClearEditText>(R.id.etAnswer3).text.toString() == e.secretAnswer) {
                        sl += 1
                        break
                    }
                }
            }
        }

        //答对的问题少于两个时
        if (sl < 2) {
            when {
                sl == 1 && questionList.size == 1 -> {
                    ARouter.getInstance().build("/register/ModifyQuestionActivity").navigation()
                    myDelayedFinish()
                }
                else -> {
                    //如果都为空就提示
                    if (requireView().findViewById<TextView>(R.id.tvQuestion1).text.isNullOrBlank()
                            && requireView().findViewById<TextView>(R.id.tvQuestion2).text.isNullOrBlank()
                            && requireView().findViewById<TextView>(R.id.tvQuestion3).text.isNullOrBlank()) {
                        // All labels blank means no question was chosen, so this hint is shown
                        // instead of the wrong-answer message.
                        showToast(resources.getString(R.string.register_question_hint))
                        return
                    }
                    // An empty string is used if the fragment is detached and activity is null.
                    showToast(activity?.resources?.getString(R.string.register_input_security_question_error) ?: "")
                }
            }
        } else {
            ARouter.getInstance().build("/register/ModifyQuestionActivity").navigation()
            myDelayedFinish()
        }
    }
}
