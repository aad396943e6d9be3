/*
 * Holds a paged list of birth-insurance payment rows: the entity wraps a PageBean with paging
 * counters and a list of ListBean records whose nine fields are all nullable strings.
 */
package com.pritator.hlj.insurance.bean.person.birth

import com.pritator.hlj.base.bean.BaseResultEntity

class BirthPaymentRecordEntity: BaseResultEntity() {
    var data: PageBean? = null

    class PageBean {
        /**
         * Defaults to 0, so it stays 0 whenever it is never assigned.
         */
        var count: Int = 0
        var data: List<ListBean>? = null
        var pageno: Int = 0
        var pagesize: Int = 0

        class ListBean {
            var dwjn: String? = null
            var grjn: String? = null
            var jfbz: String? = null
            var jfjs: String? = null
            var jnze: String? = null
            var kx: String? = null
            var ssq: String? = null
            var tcq: String? = null
            var xz: String? = null
        }
    }
}
