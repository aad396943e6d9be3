/*
 * Sends channel, token and ID number, with the token read from JinLinApp at construction.
 */
package com.pritator.hlj.register.bean.param.security_question

import com.pritator.hlj.base.JinLinApp

data class SecretQuestionWithAnswerParam(var channelcode: String = "APP",
                                         var tokenid: String? = JinLinApp.mTokenId,
                                         var sfzh: String? = null)
