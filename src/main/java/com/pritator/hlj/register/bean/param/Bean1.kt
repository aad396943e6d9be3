/*
 * Holds a security question, its id and answer, plus sfzh, as a Serializable object whose
 * properties all start null.
 */
package com.pritator.hlj.register.bean.param

import java.io.Serializable

class Bean1 : Serializable {
    /**
     * 密保答案
     */
    var secretAnswer: String? = null
    /**
     * 密保问题
     */
    var secretQuestion: String? = null
    /**
     * 密保问题id
     */
    var secretQuestionId: Long? = null
    /**
     * 用户名
     */
    var sfzh: String? = null
}
