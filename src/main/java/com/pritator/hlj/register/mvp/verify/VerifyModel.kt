/*
 * Sends each verification request through the OkGoManager singleton and passes the outcome to a
 * VerifyPresenter. Every method follows the same pattern: it passes a request path, the parameter
 * object, the response entity class and an anonymous OkGoRequestCallback typed to that class. In
 * that callback, onError forwards the throwable to presenter.onCallFail and onSuccess forwards the
 * parsed entity to presenter.onCallSuccess. No method returns a result or keeps state, so the
 * presenter reference is the only link back to the caller. Requests go to two path prefixes,
 * /applycard-service and /sisp/iface/account.
 */
package com.pritator.hlj.register.mvp.verify

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.register.bean.AllSecretQuestionEntity
import com.pritator.hlj.register.bean.CheckAccountPwdEntity
import com.pritator.hlj.register.bean.RegisterEntity
import com.pritator.hlj.register.bean.ResetPwdEntity
import com.pritator.hlj.register.bean.ValidateAccountCheckEntity
import com.pritator.hlj.register.bean.ValidateAccountEntity1
import com.pritator.hlj.register.bean.ValidateAccountEntity2
import com.pritator.hlj.register.bean.ValidateCaptchaEntity
import com.pritator.hlj.register.bean.ValidateEmailEntity
import com.pritator.hlj.register.bean.ValidateSecretQuestionEntity
import com.pritator.hlj.register.bean.email.EmailModifyEntity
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
import com.pritator.hlj.register.bean.security_question.UpdateQuestionWithAnswerEntity

/**
 * Holds the concrete VerifyPresenter rather than the Presenter interface; the presenter creates
 * this model and passes itself in.
 */
class VerifyModel(private val presenter: VerifyPresenter) : VerifyContract.Model {

    override fun validateEmailRegister(obj: ValidateEmailParam) {
        // The entity class tells OkGoManager which type to parse the response into, and it must
        // match the callback's type argument, because onSuccess is declared to receive that type.
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/common/validateEmail4Register",
                obj, ValidateEmailEntity::class.java, object : OkGoRequestCallback<ValidateEmailEntity>() {

            // A null throwable is passed on unchanged, so the view has to handle failures that
            // carry no cause.
            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: ValidateEmailEntity) {
                // T is inferred as ValidateEmailEntity here; after erasure the view sees only the
                // object, so its runtime type is what identifies this response.
                presenter.onCallSuccess(t)
            }
        })
    }

    override fun registerAccount(obj: RegisterParam2) {
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/user/register",
                obj, RegisterEntity::class.java, object : OkGoRequestCallback<RegisterEntity>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: RegisterEntity) {
                presenter.onCallSuccess(t)
            }
        })
    }

    override fun getAllSecretQuestion() {
        // This is the only GET request in the class: it uses okGoRequestManageForGet2 and sends no
        // parameter object, only the path and the entity class.
        OkGoManager.getInstance().okGoRequestManageForGet2(
                "applycard-service/common/getAllSecretQuestion",
                AllSecretQuestionEntity::class.java, object : OkGoRequestCallback<AllSecretQuestionEntity>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: AllSecretQuestionEntity) {
                presenter.onCallSuccess(t)
            }

        })
    }

    /**
     * Unlike the /applycard-service calls, this method and the next two post to the
     * /sisp/iface/account prefix.
     */
    override fun updateSecretQuestion(obj: ModifyQuestionWithAnswerParam) {
        OkGoManager.getInstance().okGoRequestManage(
                "/sisp/iface/account/updateSecretQuestion",
                obj, UpdateQuestionWithAnswerEntity::class.java, object : OkGoRequestCallback<UpdateQuestionWithAnswerEntity>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: UpdateQuestionWithAnswerEntity) {
                presenter.onCallSuccess(t)
            }
        })
    }

    override fun emailModify(obj: EmailModifyParam) {
        OkGoManager.getInstance().okGoRequestManage(
                "/sisp/iface/account/saveAccountInfo",
                obj, EmailModifyEntity::class.java, object : OkGoRequestCallback<EmailModifyEntity>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: EmailModifyEntity) {
                presenter.onCallSuccess(t)
            }
        })
    }

    override fun checkAccountPwd(obj: CheckAccountPwdParam2) {
        OkGoManager.getInstance().okGoRequestManage(
                "/sisp/iface/account/checkAccountPwd",
                obj, CheckAccountPwdEntity::class.java, object : OkGoRequestCallback<CheckAccountPwdEntity>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: CheckAccountPwdEntity) {
                presenter.onCallSuccess(t)
            }
        })
    }

    /**
     * This path differs from the one used by validateAccount1 and validateAccount2, which both
     * call findPassword.
     */
    override fun validateAccountCheck(obj: ValidateAccountCheckParam) {
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/user/validateAccount",
                obj, ValidateAccountCheckEntity::class.java, object : OkGoRequestCallback<ValidateAccountCheckEntity>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: ValidateAccountCheckEntity) {
                presenter.onCallSuccess(t)
            }
        })
    }

    /**
     * validateAccount1 and validateAccount2 post to the same findPassword path and differ only in
     * the parameter class and the entity class parsed from the reply, so the parameter object is
     * what tells the two requests apart.
     */
    override fun validateAccount1(obj: ValidateAccountParam1) {
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/common/findPassword",
                obj, ValidateAccountEntity1::class.java, object : OkGoRequestCallback<ValidateAccountEntity1>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: ValidateAccountEntity1) {
                presenter.onCallSuccess(t)
            }
        })
    }

    /**
     * Uses the same path as validateAccount1, but the response is parsed as
     * ValidateAccountEntity2, so the view can tell the two replies apart by type.
     */
    override fun validateAccount2(obj: ValidateAccountParam2) {
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/common/findPassword",
                obj, ValidateAccountEntity2::class.java, object : OkGoRequestCallback<ValidateAccountEntity2>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: ValidateAccountEntity2) {
                presenter.onCallSuccess(t)
            }
        })
    }

    /**
     * The captcha to check travels inside ValidateCaptchaParam, and the result comes back only as
     * a ValidateCaptchaEntity through onCallSuccess.
     */
    override fun validateCaptcha(obj: ValidateCaptchaParam) {
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/common/validateCaptcha",
                obj, ValidateCaptchaEntity::class.java, object : OkGoRequestCallback<ValidateCaptchaEntity>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: ValidateCaptchaEntity) {
                presenter.onCallSuccess(t)
            }
        })
    }

    /**
     * Any secret-question answer must already be inside ResetPwdParam, because this request sends
     * no other input.
     */
    override fun resetPwd(obj: ResetPwdParam) {
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/user/resetPassword",
                obj, ResetPwdEntity::class.java, object : OkGoRequestCallback<ResetPwdEntity>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: ResetPwdEntity) {
                presenter.onCallSuccess(t)
            }
        })
    }

    /**
     * Like the other methods, this one adds nothing to the entity; what the server returned is
     * passed on as parsed.
     */
    override fun validateSecretQuestion(obj: ValidateSecretQuestionParam) {
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/common/validateSecretQuestion",
                obj, ValidateSecretQuestionEntity::class.java, object : OkGoRequestCallback<ValidateSecretQuestionEntity>() {

            override fun onError(throwable: Throwable?) {
                presenter.onCallFail(throwable)
            }

            override fun onSuccess(t: ValidateSecretQuestionEntity) {
                presenter.onCallSuccess(t)
            }
        })
    }
}
