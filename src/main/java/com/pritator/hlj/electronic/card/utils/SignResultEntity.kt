/*
 * Holds a sign reply as nullable strings; isSuccess is true only when statusCode is exactly "200",
 * whatever code holds.
 */
package com.pritator.hlj.electronic.card.utils

/**
 * 电子签章返回实体类
 */
class SignResultEntity {
    var statusCode: String? = null
    var code: String? = null
    var msg: String? = null
    var page: String? = null
    var message: String? = null
    var data: String? = null
    fun isSuccess(): Boolean {
        return null != statusCode && statusCode.equals("200")
    }
}
