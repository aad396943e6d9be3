/*
 * Lets the user replace their security questions and answers. In onCreate, a
 * SecurityQuestionBizBuilder is bound to three question labels and three answer fields, together
 * with the base class's question map and list. uploadQuestion keeps only the slots where both
 * question and answer are filled and requires at least two of them. It maps each question text
 * back to its id in backgroundQuestionHashMap and submits the list through the presenter. The
 * reply arrives in onCallSuccess and is shown as a success dialog, which closes the module, or as
 * an error dialog.
 */
package com.pritator.hlj.register.ui.security.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.listener.IEvents
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.param.security_question.ModifyQuestionWithAnswerParam
import com.pritator.hlj.register.bean.security_question.UpdateQuestionWithAnswerEntity
import com.pritator.hlj.register.builder.security_question.SecurityQuestionBizBuilder
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import kotlinx.android.synthetic.main.activity_register_modify_question.*

import java.util.LinkedList

/**
 * 修改密保问题
 */
@Route(path = "/register/ModifyQuestionActivity", priority = 1)
class ModifyQuestionActivity : SecurityQuestionBaseActivity() {

    override fun <T> onCallSuccess(t: T) {
        super.onCallSuccess(t)
        dismissLoadingDialog()
        if(t != null && t is UpdateQuestionWithAnswerEntity){
            doUpdateQuestionWithAnswerEntity(t)
        }
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register_question_modify)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_modify_question
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The builder shares backgroundQuestionHashMap and backgroundQuestionList with this
        // activity, so the question texts it fills in come from the same map that uploadQuestion
        // later searches for ids.
        securityQuestionBizBuilder = SecurityQuestionBizBuilder(this@ModifyQuestionActivity, this,
            null, backgroundQuestionHashMap, backgroundQuestionList,
            tvQuestion1, tvQuestion2, tvQuestion3, etAnswer1, etAnswer2, etAnswer3)

        securityQuestionBizBuilder?.setQuestionClick()

        //文本提示
        tvTextTips.text = resources.getString(R.string.register_hint_question_modify2)

        //修改密保问题
        btModifyQuestion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                uploadQuestion()
            }
        })

        //取消
        btCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finishAllModuleRegisterActivity()
            }

        })
    }

    /**
     * 提交密保问题
     */
    private fun uploadQuestion() {
        // Only rejects when all three questions are blank; a partial selection goes on to the
        // answer check and then the count check below.
        if(tvQuestion1.text.isNullOrBlank() &&
            tvQuestion2.text.isNullOrBlank() && tvQuestion3.text.isNullOrBlank()){
            //请设置密保问题
            showToast(resources.getString(R.string.register_set_question))
            return
        }
        //判断答案是否为空
        if(checkAnswerIsBlank(etAnswer1, etAnswer2, etAnswer3, tvQuestion1, tvQuestion2, tvQuestion3)){
            return
        }

        //整理数据
        //int--问答对应文本
        val tmpQuestion1 = HashMap<Int,String>()
        //int --问答对应收集的答案
        val tmpAnswer1 = HashMap<Int,String>()
        //问题集合
        if(!tvQuestion1.text.isNullOrBlank() && !etAnswer1.text.isNullOrBlank()){
            tmpQuestion1[1] = tvQuestion1.text.toString()
            tmpAnswer1[1] = etAnswer1.text.toString()
        }
        if(!tvQuestion2.text.isNullOrBlank() && !etAnswer2.text.isNullOrBlank()){
            tmpQuestion1[2] = tvQuestion2.text.toString()
            tmpAnswer1[2] = etAnswer2.text.toString()
        }
        if(!tvQuestion3.text.isNullOrBlank() && !etAnswer3.text.isNullOrBlank()){
            tmpQuestion1[3] = tvQuestion3.text.toString()
            tmpAnswer1[3] = etAnswer3.text.toString()
        }

        //提交的问题
        if(tmpQuestion1.size < 2){
            showToast(resources.getString(R.string.register_hint_question_modify))
            return
        }

        val param = ModifyQuestionWithAnswerParam()
        val q = LinkedList<ModifyQuestionWithAnswerParam.Bean>()

        // HashMap iteration does not follow slot order. For each chosen text, the first non-empty
        // equal text in backgroundQuestionHashMap supplies the id. A text with no match adds no
        // entry to q.
        for((key,value) in tmpQuestion1){
            val q1 = ModifyQuestionWithAnswerParam.Bean()
            for ((questionKey,_question) in backgroundQuestionHashMap){
                //只要到问题一致就可以
                if(!_question.isNullOrEmpty() && _question == value){
                    q1.secretQuestionId = questionKey.toLong()
                    q1.secretQuestion = _question
                    // The answer is looked up by the slot key, not by the question id, so it stays
                    // paired with the field it was typed in.
                    q1.secretAnswer = tmpAnswer1[key]
                    q1.sfzh = JinLinApp.sfzh
                    q.add(q1)
                    break
                }
            }
        }
        // q holds only the matched entries, so it can be shorter than tmpQuestion1; it is sent
        // without a second count check.
        param.questionList = q

        updateSecretQuestion(param)

    }

    //updateSecretQuestion
    private fun updateSecretQuestion(param: ModifyQuestionWithAnswerParam) {
        showLoadingDialog()
        presenter?.updateSecretQuestion(param)
    }

    /**
     * Loads the full question list only when the map exists and is empty, so later calls reuse the
     * questions already loaded.
     */
    override fun getSecretQuestion() {
        if(backgroundQuestionHashMap != null && backgroundQuestionHashMap.size == 0){
            presenter?.getAllSecretQuestion()
        }
    }

    private fun doUpdateQuestionWithAnswerEntity(secrecy: UpdateQuestionWithAnswerEntity){
        // Only a successful result leads to finishing the module's activities, once the user
        // confirms the dialog; a failure shows its message and keeps the screen open.
        if (secrecy.isSuccess){
            showSuccessMessageDialog(secrecy.message ?:"",true, object :IEvents {
                override fun biz() {
                    finishAllModuleRegisterActivity()
                }
            })
        }else{
            showErrorMessageDialog(secrecy.message ?:"",false)
        }
    }

}
