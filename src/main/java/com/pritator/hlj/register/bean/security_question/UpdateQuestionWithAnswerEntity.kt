/*
 * Result entity adding nothing to BaseResultEntity except being Serializable.
 */
package com.pritator.hlj.register.bean.security_question

import com.pritator.hlj.base.bean.BaseResultEntity

import java.io.Serializable

class UpdateQuestionWithAnswerEntity : BaseResultEntity() , Serializable {
}
