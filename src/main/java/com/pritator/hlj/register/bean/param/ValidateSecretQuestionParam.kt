/*
 * Carries an ID number and a list of secret question id and answer pairs to be checked.
 */
package com.pritator.hlj.register.bean.param

import com.pritator.hlj.base.JinLinApp

import java.io.Serializable

/**
 * 安全问题答案比对
  */
class ValidateSecretQuestionParam {
    var channelcode: String = "App"
    /**
     * Read from JinLinApp when the object is built, so later token changes are not seen.
     */
    var tokenid: String? = JinLinApp.mTokenId
    /**
     * 身份证号
     */
    var sfzh: String? = null
    var questionList: List<Bean>? = null

    class Bean : Serializable {
        var secretQuestionId: Long? = null
        var secretAnswer: String? = null
    }

}
