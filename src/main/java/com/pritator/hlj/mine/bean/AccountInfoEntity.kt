/*
 * Holds an account info response. Its data field wraps one page of AccountInfo records together
 * with the total count, the page number and the page size.
 */
package com.pritator.hlj.mine.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 *账户信息响应实体
 *
 */
class AccountInfoEntity :BaseResultEntity() {

    var data: AccountPage? = null

    class AccountPage {
        var count: Int = 0
        /**
         * Defaults to null, which is different from an empty list.
         */
        var data: MutableList<AccountInfo>? = null
        var pageno: Int = 0
        var pagesize: Int = 0

        class AccountInfo {
            var accountName: String? = null
            var accountId: String? = null
            var accountPwd: String? = null
            var address: String? = null
            var alipayId: String? = null
            var company: String? = null
            var description: String? = null
            var nation: String? = null
            var openid: String? = null
            var phone: String? = null
            var pic: String? = null
            var roleCode: String? = null
            var sex: String? = null
            var sfzh: String? = null
            var status: String? = null

        }


    }
}
