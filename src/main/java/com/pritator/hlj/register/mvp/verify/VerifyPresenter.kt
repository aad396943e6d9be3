/*
 * Connects the view to VerifyModel. Each request method passes its parameter straight to the
 * model, and the model's callbacks arrive at onCallSuccess and onCallFail, which pass the result
 * to the view unchanged. The presenter adds no validation and holds no state beyond these two
 * references.
 */
package com.pritator.hlj.register.mvp.verify

import com.pritator.hlj.register.bean.param.CheckAccountPwdParam2
import com.pritator.hlj.register.bean.param.RegisterParam2
import com.pritator.hlj.register.bean.param.ResetPwdParam
import com.pritator.hlj.register.bean.param.ValidateAccountCheckParam
import com.pritator.hlj.register.bean.param.ValidateAccountParam1
import com.pritator.hlj.register.bean.param.ValidateAccountParam2
import com.pritator.hlj.register.bean.param.ValidateCaptchaParam
import com.pritator.hlj.register.bean.param.ValidateEmailParam
import com.pritator.hlj.register.bean.param.ValidateSecretQuestionParam
import com.pritator.hlj.register.bean.param.email.EmailModifyParam
import com.pritator.hlj.register.bean.param.security_question.ModifyQuestionWithAnswerParam

class VerifyPresenter(v: VerifyContract.View) : VerifyContract.Presenter {

    /**
     * Both references are private and are assigned only at construction, so within this class the
     * safe calls below always reach their targets.
     */
    private var view: VerifyContract.View? = v
    /**
     * Passing this during construction works because VerifyModel's constructor only stores the
     * reference; no request is made until one of the methods below is called.
     */
    private var model: VerifyModel? = VerifyModel(this)

    override fun <T> onCallSuccess(t: T) {
        // The generic T carries the entity's static type only this far; the view gets the same
        // object and must inspect it to know which request succeeded.
        view?.onCallSuccess(t)
    }

    override fun onCallFail(throwable: Throwable?) {
        view?.onCallFail(throwable)
    }

    override fun validateEmailRegister(obj: ValidateEmailParam) {
        model?.validateEmailRegister(obj)
    }

    override fun registerAccount(obj: RegisterParam2) {
        model?.registerAccount(obj)
    }

    override fun getAllSecretQuestion() {
        model?.getAllSecretQuestion()
    }

    override fun updateSecretQuestion(obj: ModifyQuestionWithAnswerParam) {
        model?.updateSecretQuestion(obj)
    }

    override fun emailModify(obj: EmailModifyParam) {
        model?.emailModify(obj)
    }

    override fun checkAccountPwd(obj: CheckAccountPwdParam2) {
        model?.checkAccountPwd(obj)
    }

    override fun validateAccountCheck(obj: ValidateAccountCheckParam) {
        model?.validateAccountCheck(obj)
    }

    override fun validateAccount1(obj: ValidateAccountParam1) {
        model?.validateAccount1(obj)
    }

    override fun validateAccount2(obj: ValidateAccountParam2) {
        model?.validateAccount2(obj)
    }

    override fun validateCaptcha(obj: ValidateCaptchaParam) {
        model?.validateCaptcha(obj)
    }

    override fun resetPwd(obj: ResetPwdParam) {
        model?.resetPwd(obj)
    }

    override fun validateSecretQuestion(obj: ValidateSecretQuestionParam) {
        model?.validateSecretQuestion(obj)
    }
}
