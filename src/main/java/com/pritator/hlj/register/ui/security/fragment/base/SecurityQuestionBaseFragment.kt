/*
 * Shared base for fragments in a security-question flow, acting as the verify view for a
 * VerifyPresenter that initView creates. onCallSuccess sends each result by its type, either to
 * fill the question cache or to handle an email verification code. The question map and list are
 * read through the SecurityQuestionBaseActivity class, not an instance, so every fragment fills
 * and reads one shared cache. EventBus is registered in onResume and unregistered in onDestroy, so
 * a network change can refetch questions while the cache is still empty.
 */
package com.pritator.hlj.register.ui.security.fragment.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pritator.hlj.base.base.BaseFragment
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
import com.pritator.hlj.register.ui.security.activity.base.SecurityQuestionBaseActivity
import com.pritator.hlj.register.util.LogUtil
import java.net.ConnectException
import java.util.HashMap
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses load questions by overriding getSecretQuestion, or take over loading when
 * childDoWithGetQuestion returns true.
 */
abstract class SecurityQuestionBaseFragment : BaseFragment(), VerifyContract.View {
    var presenter: VerifyContract.Presenter? = null

    var securityQuestionBizBuilder: SecurityQuestionBizBuilder? = null

    /**
     * 后台所有的密保问题列表
     */
    val backgroundQuestionHashMap: HashMap<Int, String> = SecurityQuestionBaseActivity.backgroundQuestionHashMap

    /**
     * 后台所有的密保问题列表
     */
    var backgroundQuestionList: LinkedList<AllSecretQuestionEntity.QuestionBean>  = SecurityQuestionBaseActivity.backgroundQuestionList

    /**
     * Looked up by R.id.btCode in initEmailVerificationCodeButton; until then it is null and the
     * countdown call is skipped.
     */
    var btCode: CountDownView? = null

    /**
     * Set from each successful email validation, so a later success replaces the earlier code; it
     * stays null until the first one.
     */
    var validateEmailCode: String? = null

    /**
     * The loading dialog is dismissed first so a failed request does not leave it on screen; only
     * a ConnectException shows a toast, and other failures are only logged.
     */
    override fun onCallFail(throwable: Throwable?) {
        dismissLoadingDialog()
        if (throwable != null) {
            if (throwable is ConnectException) {
                showToast(resources.getString(R.string.base_connect_exception))
            }
        }
        LogUtil.e("InputUserNumberActivity onCallFail")
        LogUtil.e(throwable)
    }

    /**
     * Results of any other type are ignored.
     */
    override fun <T> onCallSuccess(t: T) {
        if (t is AllSecretQuestionEntity) {
            doAllSecretQuestion(t)
        } else if (t is ValidateEmailEntity) {
            doValidateEmailEntity(t)
        }
    }

    /**
     * Evaluates to Unit when the host is not a MyBaseActivity, so the toast is dropped.
     */
    fun showToast(stringInt: Int) = if (activity != null && activity is MyBaseActivity)
        (activity as MyBaseActivity).showToast(stringInt) else Unit

    fun showToast(str: String) = if (activity != null && activity is MyBaseActivity)
        (activity as MyBaseActivity).showToast(str) else Unit

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initParameter()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The builder is asked to show input each time the window regains focus; this listener
            // needs API 18, so older devices never get the call.
            mView!!.viewTreeObserver.addOnWindowFocusChangeListener { b ->
                if (b) {
                    securityQuestionBizBuilder?.showInput()
                }
            }
        }

        // The default getSecretQuestion is empty, so loading only happens where a subclass
        // supplies it.
        if(!childDoWithGetQuestion()){
            getSecretQuestion()
        }
    }

    open fun childDoWithGetQuestion(): Boolean = false

    open fun getSecretQuestion() { }

    override fun onResume() {
        super.onResume()
        // onResume can run many times, and EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun afterNetWorkChange(event: NetWorkChangeEvent) {
        // Only the map is checked; an empty cache, for example after a first load failed offline,
        // triggers a new request.
        if(backgroundQuestionHashMap.size == 0){
            getSecretQuestion()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        securityQuestionBizBuilder?.doOnActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initParameter() {
        presenter = VerifyPresenter(this)
    }

    fun initEmailVerificationCodeButton(et: EditText) {
        btCode = mView?.findViewById(R.id.btCode)
        btCode?.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // An empty or malformed address shows a toast and sends no request.
                if (et.text == null || et.text!!.isEmpty() || !isEmailCorrect(et)) {
                    showToast(resources.getString(R.string.register_input_correct_email))
                    return
                }
                // The dialog stays up until the presenter reports success or failure.
                showLoadingDialog()
                presenter?.validateEmailRegister(ValidateEmailParam(email = et.text.toString()))
            }
        })
    }

    /**
     * 判断email是否合法
     */
    fun isEmailCorrect(et: EditText): Boolean = SecurityQuestionBizBuilder.isEmailCorrect(et)

    fun doValidateEmailEntity(entity: ValidateEmailEntity) {
        if(entity.isSuccess()){
            showToast(entity.message?:"")
            // 保存邮箱验证码
            validateEmailCode = entity.data?.code
            // The countdown starts only after the server accepts the request.
            btCode?.startCountDonw()
        }else{
            if (activity != null && activity is MyBaseActivity) {
                val activity = activity as MyBaseActivity
                activity?.showErrorMessageDialog(entity.message?:"",false)
            }
        }
    }

    open fun doAllSecretQuestion(entity: AllSecretQuestionEntity) {
        if(entity.isSuccess() && entity.data!= null && entity.data!!.isNotEmpty()) {
            // The cache is filled once; with ids 1 and 2, the first response stores both and any
            // later response is skipped, so the list never holds duplicates.
            if (backgroundQuestionHashMap.size == 0 && backgroundQuestionList.size == 0) {
                entity.data?.forEach {
                    // Entries without an id are dropped; a null question text is stored as an
                    // empty string.
                    if(it.secretQuestionId != null){
                        val key = it.secretQuestionId!!.toInt()
                        backgroundQuestionHashMap.put(key, it.secretQuestion.orEmpty())
                        backgroundQuestionList.add(it)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the host is not a SecurityQuestionBaseActivity.
     */
    fun startActivity(str: String?) {
        if (activity is SecurityQuestionBaseActivity) {
            (activity as SecurityQuestionBaseActivity).startActivity(str)
        }
    }

    fun myDelayedFinish() {
        if (activity is SecurityQuestionBaseActivity) {
            (activity as SecurityQuestionBaseActivity).myDelayedFinish()
        }
    }

    fun checkAnswerIsBlank(etAnswer1: EditText, etAnswer2: EditText, etAnswer3: EditText, tvQuestion1: TextView, tvQuestion2: TextView, tvQuestion3: TextView): Boolean {
        if (activity is SecurityQuestionBaseActivity) {
            return (activity as SecurityQuestionBaseActivity).checkAnswerIsBlank(etAnswer1, etAnswer2, etAnswer3, tvQuestion1, tvQuestion2, tvQuestion3)
        }
        // A host of any other type always yields false.
        return false
    }


}
