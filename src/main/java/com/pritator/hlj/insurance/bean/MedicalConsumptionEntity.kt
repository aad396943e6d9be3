/*
 * Holds one page of personal account consumption rows inside the shared base result; the paging
 * counters default to 0 and the row list stays null until set.
 */
package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 个人账户消费信息
 */
class MedicalConsumptionEntity : BaseResultEntity() {


    var data: PageBean? = null

    class PageBean {
        /**
         * 当前页码数
         */
        var pageno: Int = 0
        /**
         * 每页显示的条目数
         */
        var pagesize: Int = 0
        /**
         * 总的记录数
         */
        var count: Int = 0
        var data: List<BankListBean>? = null


        /**
         * This BankListBean is its own type, scoped to this PageBean and separate from the
         * same-named class in BankOutletEntity; each instance is one row of the page.
         */
        class BankListBean {
            var xm: String? = null// 姓名
            var jsrq: String? = null// 就医日期，格式"_sYYYY-MM-DD"。
            var fwjgmc: String? = null
            var yllb: String? = null
            var zhzf: String? = null
            var djh: String? = null
            var tczf: String? = null
            var xjzf: String? = null
            var gwybz: String? = null
            var bjdxzf: String? = null
            var lxtczf: String? = null
            var ddyljgfd: String? = null
            var debxzf: String? = null
            var fyze: String? = null
        }
    }
}
