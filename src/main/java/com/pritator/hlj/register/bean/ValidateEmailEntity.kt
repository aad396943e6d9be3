/*
 * Response with a total count and a single Bean holding a code.
 */
package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Description : 获取邮箱验证码
 */

class ValidateEmailEntity : BaseResultEntity() {
    /**
     * total : 1
     */

    var total: Int? = null
    /**
     * A single object, not a list.
     */
    var data: Bean? = null

    class Bean : Serializable {

        var code: String? = null
    }
}
