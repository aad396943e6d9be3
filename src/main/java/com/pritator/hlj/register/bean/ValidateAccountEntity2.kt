/*
 * Response listing security-question records with question id, text, answer, sfzh and timestamps;
 * its Bean has the same fields as AllSecretQuestionEntity's QuestionBean but no toString.
 */
package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Description : 验证个人安全问题
 */

class ValidateAccountEntity2 : BaseResultEntity() {
    /**
     * createTime : 2016-06-08 11:13:26
     * secretQuestionId : 3
     * updateTime : 2016-06-08 11:13:26
     */

    var data: List<Bean>? = null

    class Bean : Serializable {

        var sfzh: String? = null
        /**
         * Nullable Int, unlike the String fields.
         */
        var secretQuestionId: Int? = null
        var secretAnswer: String? = null
        var secretQuestion: String? = null
        var createTime: String? = null
        var updateTime: String? = null
    }
}
