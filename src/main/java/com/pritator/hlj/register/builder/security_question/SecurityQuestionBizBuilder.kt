/*
 * Runs a form with three security-question slots. Each slot has a question TextView and an answer
 * EditText. Tapping a question opens a picker (QuestionFilterItemActivity) with the cached
 * question list, or asks the host to load questions if that list is empty. doOnActivityResult
 * checks the returned pick against the other two slots: a duplicate triggers a toast, and a
 * distinct question fills the slot and then focuses its answer field. A non-null fragment takes
 * precedence over the activity for launching the picker, showing the loading dialog and fetching
 * questions. Taps do nothing until setQuestionClick has been called.
 */
package com.pritator.hlj.register.builder.security_question

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.AllSecretQuestionEntity.QuestionBean
import com.pritator.hlj.register.mvp.verify.VerifyContract
import com.pritator.hlj.register.ui.register.QuestionFilterItemActivity
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import com.pritator.hlj.register.ui.security.fragment.base.SecurityQuestionBaseFragment
import com.pritator.hlj.register.util.InputMethodUtil
import com.pritator.hlj.register.util.RegexUtil

import java.io.Serializable
import java.util.HashMap
import java.util.LinkedList

class SecurityQuestionBizBuilder(view: VerifyContract.View?, activity: SecurityQuestionBaseActivity, baseFragment: SecurityQuestionBaseFragment?, backgroundQuestionHashMap: HashMap<Int, String>?, backgroundQuestionList: LinkedList<QuestionBean>?, question1View: View?, question2View: View?, question3View: View?, answer1View: View?, answer2View: View?, answer3View: View?) {

    private var variationET: EditText? = null
    private var tvQuestion1: TextView? = null
    private var tvQuestion2: TextView? = null
    private var tvQuestion3: TextView? = null
    private var etAnswer1: EditText? = null
    private var etAnswer2: EditText? = null
    private var etAnswer3: EditText? = null
    var backgroundQuestionHashMap: HashMap<Int, String>? = null
    /**
     * This is the picker's source list. If it is null, taps on a question do nothing. If it is
     * empty, a tap starts a fetch instead of opening the picker.
     */
    var backgroundQuestionList: LinkedList<QuestionBean>? = null
    private var activity: SecurityQuestionBaseActivity? = null
    /**
     * This is optional. When it is set, it starts the picker, so the pick is delivered to the
     * fragment's onActivityResult instead of the activity's.
     */
    private var baseFragment: SecurityQuestionBaseFragment? = null

    init {
        // All six views must be non-null and of the cast type, or construction throws.
        tvQuestion1 = question1View as TextView
        tvQuestion2 = question2View as TextView
        tvQuestion3 = question3View as TextView
        etAnswer1 = answer1View as EditText
        etAnswer2 = answer2View as EditText
        etAnswer3 = answer3View as EditText
        this.backgroundQuestionHashMap = backgroundQuestionHashMap
        this.backgroundQuestionList = backgroundQuestionList
        this.activity = activity
        this.baseFragment = baseFragment
    }

    fun showInput() {

    }

    // 256, 257 and 258 are the request/result codes of question 1, 2 and 3
    fun doOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without a "filter_select_data" extra are ignored.
        if (data != null && data.getSerializableExtra("filter_select_data") != null) {
            val bean = data.getSerializableExtra("filter_select_data") as QuestionBean
            if (bean != null) {
                // This switches on resultCode, not requestCode. The picker must return 256, 257 or
                // 258 as its result code, and any other value is dropped silently.
                when (resultCode) {
                    256 -> {
                        // For example, if slot 1 receives "A" while slot 3 already shows "A", the
                        // check returns false and slot 1 keeps its old text.
                        if (!selectQuestionIsNotRepeat(resultCode, bean.secretQuestion.toString())) {
                            showToast(activity?.resources?.getString(R.string.register_secret_question_cannot_be_repeated))
                            variationET = null
                        } else {
                            tvQuestion1?.setText(bean.secretQuestion)
                            // The answer field of the slot that was just filled gets focus and the
                            // keyboard.
                            showInput(etAnswer1)
                        }
                    }
                    257 -> {
                        if (!selectQuestionIsNotRepeat(resultCode, bean.secretQuestion.toString())) {
                            showToast(activity?.resources?.getString(R.string.register_secret_question_cannot_be_repeated))
                            variationET = null
                        } else {
                            tvQuestion2?.setText(bean.secretQuestion)
                            showInput(etAnswer2)
                        }
                    }
                    258 -> {
                        if (!selectQuestionIsNotRepeat(resultCode, bean.secretQuestion.toString())) {
                            showToast(activity?.resources?.getString(R.string.register_secret_question_cannot_be_repeated))
                            variationET = null
                        } else {
                            tvQuestion3?.setText(bean.secretQuestion)
                            showInput(etAnswer3)
                        }
                    }
                }
            }
        }
    }

    private fun showInput(et: EditText?) {
        if (activity != null && et != null) {
            // The no-argument Handler posts to the calling thread's looper. Focusing and forcing
            // the keyboard happen 200 ms later, after this result callback has returned.
            Handler().postDelayed(object : Runnable{
                override fun run() {
                    et.requestFocus()
                    InputMethodUtil.forceShowKeyBoard(activity, et)
                }

            }, 200)
        }
    }

    /**
     * Returns true only when the candidate is non-empty and differs from the text of both other
     * slots. Codes other than 256–258 also return true. For example, i=257 with str "B" and slot 1
     * showing "B" returns false.
     */
    private fun selectQuestionIsNotRepeat(i: Int, str: String): Boolean {
        when (i) {
            256 -> {
                if (str == null || str.isEmpty())
                    return false
                if (str == tvQuestion2?.text.toString() || str == tvQuestion3?.text.toString())
                    return false
            }
            257 -> {
                if (str == null || str.isEmpty())
                    return false
                if (str == tvQuestion1?.text.toString() || str == tvQuestion3?.text.toString())
                    return false
            }
            258 -> {
                if (str == null || str.isEmpty())
                    return false
                if (str == tvQuestion1?.text.toString() || str == tvQuestion2?.text.toString())
                    return false
            }
        }

        return true
    }

    /**
     * Both showToast overloads (a resource id here, a string below) do nothing when the activity
     * or the argument is null.
     */
    private fun showToast(stringInt: Int?) {
        if (activity != null && stringInt != null) {
            activity?.showToast(stringInt)
        }
    }

    private fun showToast(str: String?) {
        if (activity != null && str != null) {
            activity?.showToast(str)
        }
    }

    //设置hint
    fun setNewHint() {
        // All three answer fields get the same hint string.
        etAnswer1?.setHint(activity?.resources?.getString(R.string.register_answer_hint2))
        etAnswer2?.setHint(activity?.resources?.getString(R.string.register_answer_hint2))
        etAnswer3?.setHint(activity?.resources?.getString(R.string.register_answer_hint2))
    }


    //题目点击事件
    fun setQuestionClick() {
        if (tvQuestion1 != null) {
            setOnClick(tvQuestion1!!, 256, 1)
        }

        if (tvQuestion2 != null) {
            setOnClick(tvQuestion2!!, 257, 2)
        }

        if (tvQuestion2 != null) {
            setOnClick(tvQuestion3!!, 258, 3)
        }
    }

    private fun setOnClick(v: View, requestCode: Int, value: Int) {
        v.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                backgroundQuestionList?.let {
                    // In this branch the tap only shows the loading dialog and requests questions.
                    // The picker opens on a later tap, once the list has entries.
                    if (it.size == 0) {
                        showLoadingDialog()
                        getSecretQuestion()
                    } else {
                        val intent = Intent(activity, QuestionFilterItemActivity::class.java)
                        intent.putExtra("filter_select", value)
                        // LinkedList is Serializable. Its QuestionBean elements must be
                        // serializable too, because one is read back as Serializable in
                        // doOnActivityResult.
                        intent.putExtra("filter_list_data", backgroundQuestionList as Serializable)

                        // Starting the picker from the fragment, when there is one, routes the
                        // result to the fragment rather than to the activity.
                        if (baseFragment != null) {
                            baseFragment?.startActivityForResult(intent, requestCode)
                        } else {
                            activity?.startActivityForResult(intent, requestCode)
                        }
                    }
                }
            }
        })
    }

    /**
     * Uses the same precedence as launching: the fragment first, then the activity, and nothing if
     * both are null.
     */
    private fun showLoadingDialog() {
        if (baseFragment != null) {
            baseFragment!!.showLoadingDialog()
        } else if (activity != null) {
            activity!!.showLoadingDialog()
        }
    }

    /**
     * The fetch follows the same fragment-then-activity precedence as the loading dialog.
     */
    private fun getSecretQuestion() {
        if (baseFragment != null) {
            baseFragment!!.getSecretQuestion()
        } else if (activity != null) {
            activity!!.getSecretQuestion()
        }
    }

    companion object {

        @JvmStatic
        fun isEmailCorrect(et: EditText): Boolean {
            return RegexUtil.isEmail(et.text.toString())
        }
    }
}
