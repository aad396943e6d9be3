/*
 * Holds one paged result in the same shape as the payment record entity: PageBean paging counters
 * plus a list of ListBean rows, each row twelve nullable strings.
 */
package com.pritator.hlj.insurance.bean.person.injure

import com.pritator.hlj.base.bean.BaseResultEntity

class InjuryProvidesSalaryRecordEntity : BaseResultEntity() {
    var data: PageBean? = null

    class PageBean {
        var pageno: Int = 0
        var pagesize: Int = 0
        var count: Int = 0
        /**
         * Starts null, and every ListBean field may also be null, so readers must check both
         * before use.
         */
        var data: List<ListBean>? = null

        class ListBean {
            var grbh: String? = null
            var dwbh: String? = null
            var gsfssj: String? = null
            var dylb: String? = null
            var gsdyje: String? = null
            var ksny: String? = null
            var zzny: String? = null
            var jbrq: String? = null
            var jsq: String? = null
            var shje: String? = null
            var kcje: String? = null
            var zfzt: String? = null
        }
    }
}
