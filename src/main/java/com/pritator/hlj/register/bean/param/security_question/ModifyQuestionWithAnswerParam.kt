/*
 * Holds a list of secret questions with answers for a change request, and each Bean carries its
 * own ID number rather than the outer object.
 */
package com.pritator.hlj.register.bean.param.security_question

import java.io.Serializable
import java.util.LinkedList

class ModifyQuestionWithAnswerParam {
    var channelcode: String = "APP"
    var questionList: LinkedList<Bean>? = null

    class Bean : Serializable {
        var sfzh: String? = null
        /**
         * 安全问题流水号
         */
        var secretQuestionId: Long? = null
        var secretAnswer: String? = null
        var secretQuestion: String? = null
    }
}
