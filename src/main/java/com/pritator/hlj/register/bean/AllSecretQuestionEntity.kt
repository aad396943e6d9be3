/*
 * Response carrying a list of security-question records, each holding the question id and text,
 * its answer, sfzh and create and update times.
 */
package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Description : 安全问题
 */

class AllSecretQuestionEntity : BaseResultEntity() {

    var data: List<QuestionBean>? = null

    /**
     * Relies on each QuestionBean's own toString to render list entries.
     */
    override fun toString(): String {
        return "AllSecretQuestionEntity(data=$data)"
    }

    class QuestionBean : Serializable {
        var sfzh: String? = null
        var secretQuestionId: Int? = null
        var secretAnswer: String? = null
        var secretQuestion: String? = null
        var createTime: String? = null
        var updateTime: String? = null

        /**
         * Prints every field, the answer included.
         */
        override fun toString(): String {
            return "QuestionBean(sfzh=$sfzh, secretQuestionId=$secretQuestionId, secretAnswer=$secretAnswer, " +
                    "secretQuestion=$secretQuestion, createTime=$createTime, updateTime=$updateTime)"
        }
    }

}
