/*
 * Holds one paged query result: a PageBean with paging counters and a list of ListBean rows, each
 * row a set of nullable strings filled in from the response.
 */
package com.pritator.hlj.insurance.bean.person.injure

import com.pritator.hlj.base.bean.BaseResultEntity

class InjuryPaymentRecordEntity : BaseResultEntity() {
    var data: PageBean? = null

    class PageBean {
        var pageno: Int = 0
        var pagesize: Int = 0
        var count: Int = 0
        /**
         * Starts null, so check it before iterating.
         */
        var data: List<ListBean>? = null

        class ListBean {
            var ssq: String? = null
            var jfjs: String? = null
            var dwjn: String? = null
            var grjn: String? = null
            var jnze: String? = null
            var kx: String? = null
            var tcq: String? = null
            var jfbz: String? = null
            var xz: String? = null
        }
    }
}
