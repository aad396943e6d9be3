/*
 * Models a paged result of birth-insurance medical settlements: the entity extends
 * BaseResultEntity and nests a PageBean that holds count, pageno, pagesize and a data list of
 * ListBean rows.
 */
package com.pritator.hlj.insurance.bean.person.birth

import com.pritator.hlj.base.bean.BaseResultEntity

class BirthMedicalAccountsEntity : BaseResultEntity() {
    var data: PageBean? = null

    class PageBean {
        var count: Int = 0
        var data: List<ListBean>? = null
        var pageno: Int = 0
        var pagesize: Int = 0

        class ListBean {
            var ddjgmc: String? = null // 定点机构名称
            var grbh: String? = null // 个人编号
            var jsrq: String? = null // 结算日期
            var rylb: String? = null // 人员类别
            /**
             * Payment amounts like this one are nullable strings, so callers must parse them
             * before doing any arithmetic.
             */
            var sytczf: String? = null // 生育统筹支付
            var xjzf: String? = null // 现金支付
            var ylfze: String? = null // 医疗费总额
            var yllb: String? = null // 医疗类别
            var zhzf: String? = null // 账户支付
        }
    }
}
