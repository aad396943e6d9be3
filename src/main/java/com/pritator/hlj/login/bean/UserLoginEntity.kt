/*
 * Holds a login result: the fields inherited from BaseResultEntity plus an optional LoginBean of
 * nullable string account fields, all null until set.
 */
package com.pritator.hlj.login.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

class UserLoginEntity : BaseResultEntity() {
    /**
     * Stays null when no value is assigned, so readers must null-check before using the login
     * fields.
     */
    var data: LoginBean? = null

    /**
     * Only this inner bean is Serializable; the outer entity is not.
     */
    class LoginBean : Serializable {
        var sfzh: String? = null
        var userName: String? = null
        var token: String? = null
        var accountId: String? = null
        var accountName: String? = null
        var phone: String? = null
        var sex: String? = null
        var nation: String? = null
        var address: String? = null
        var company: String? = null
        var status: String? = null
        var roleCode: String? = null
        var description: String? = null
        var openid: String? = null
        var alipayId: String? = null
        var pic: String? = null
        var isWechat: String? = null
        var comparePic: String? = null
        var createTime: String? = null
        var cardPic: String? = null
        var isApp: String? = null
        var cardNo: String? = null
        var email: String? = null

        companion object {
            /**
             * Java serialization uses this fixed id instead of a computed one, so field changes
             * keep earlier serialized beans readable.
             */
            private const val serialVersionUID = 8187253177183399845L
        }
    }
}
