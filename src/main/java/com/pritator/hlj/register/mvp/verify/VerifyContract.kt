/*
 * Defines the three roles of the account verification flow: a View that receives outcomes, a
 * Presenter that takes requests from the view and relays outcomes back, and a Model that performs
 * each request. Each Presenter request method has a Model method with the same name and parameter
 * type. None of them returns a value; results come back through onCallSuccess or onCallFail, so
 * one pair of callbacks serves every request.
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

interface VerifyContract {

    /**
     * Receives every outcome through a single pair of methods, so it can tell which request
     * finished only by checking the runtime type of the value passed to onCallSuccess.
     */
    interface View {

        fun <T> onCallSuccess(t: T)

        /**
         * The throwable is nullable, so a failure may arrive without any cause attached.
         */
        fun onCallFail(throwable: Throwable?)
    }

    interface Presenter {

        /**
         * VerifyModel calls this with the parsed response entity of whichever request succeeded.
         */
        fun <T> onCallSuccess(t: T)

        fun onCallFail(throwable: Throwable?)

        /**
         * 校验注册时输入的邮箱
         */
        fun validateEmailRegister(obj: ValidateEmailParam)

        /**
         * 注册
         */
        fun registerAccount(obj: RegisterParam2)

        /**
         * 获取所有安全问题
         */
        fun getAllSecretQuestion()

        /**
         * 更新密保问题
         */
        fun updateSecretQuestion(obj: ModifyQuestionWithAnswerParam)

        /**
         * 邮箱验证
         */
        fun emailModify(obj: EmailModifyParam)

        /**
         * 校验前获取证件号码
         */
        fun checkAccountPwd(obj: CheckAccountPwdParam2)

        /**
         * 校验用户名+密码是否是原始密码
         */
        fun validateAccountCheck(obj: ValidateAccountCheckParam)

        /**
         * 找回密码-验证账号跳转安全问题
         */
        fun validateAccount1(obj: ValidateAccountParam1)

        /**
         * 找回密码-验证账号跳转邮箱
         */
        fun validateAccount2(obj: ValidateAccountParam2)

        /**
         * 验证邮箱获取到的验证码是否正确
         */
        fun validateCaptcha(obj: ValidateCaptchaParam)

        /**
         * 校验通过后重置密码，如果是问答形式则密保答案也需要上传
         */
        fun resetPwd(obj: ResetPwdParam)

        /**
         *找回密码-重置密码页面校验密保问题是否正确
         */
        fun validateSecretQuestion(obj: ValidateSecretQuestionParam)

    }

    /**
     * Has the same request methods as Presenter but no callbacks, so an implementation needs its
     * own way to report results; VerifyModel uses its presenter reference for this.
     */
    interface Model {

        fun validateEmailRegister(obj: ValidateEmailParam)

        fun registerAccount(obj: RegisterParam2)

        fun getAllSecretQuestion()

        fun updateSecretQuestion(obj: ModifyQuestionWithAnswerParam)

        fun emailModify(obj: EmailModifyParam)

        fun checkAccountPwd(obj: CheckAccountPwdParam2)

        fun validateAccountCheck(obj: ValidateAccountCheckParam)

        fun validateAccount1(obj: ValidateAccountParam1)

        fun validateAccount2(obj: ValidateAccountParam2)

        fun validateCaptcha(obj: ValidateCaptchaParam)

        fun resetPwd(obj: ResetPwdParam)

        fun validateSecretQuestion(obj: ValidateSecretQuestionParam)

    }
}
