/*
 * Response entity that adds to BaseResultEntity a nullable list of Bean records, each pairing a
 * question id, description and answer with an sfzh value and two time strings.
 */
package com.pritator.hlj.register.bean.security_question

import com.pritator.hlj.base.bean.BaseResultEntity

import java.io.Serializable

class SecretQuestionWithAnswerEntity : BaseResultEntity() {
    var data: List<Bean>? = null

    class Bean : Serializable {
        var sfzh: String? = null
        var secretQuestionId: Int? = null           //问题Id
        var secretAnswer: String? = null            //问题答案
        var secretQuestion: String? = null          //问题描述
        var createTime: String? = null
        var updateTime: String? = null
    }
}
