/*
 * Holds a paged list of work-injury medical cost rows: the entity wraps a PageBean that holds
 * paging counters and a list of ListBean rows.
 */
package com.pritator.hlj.insurance.bean.person.injure

import com.pritator.hlj.base.bean.BaseResultEntity

class InjuryMedicalCostsEntity: BaseResultEntity() {

    var data: PageBean? = null


    class PageBean {

        var count: Int = 0
        var data: List<ListBean>? = null
        var pageno: Int = 0
        var pagesize: Int = 0

        class ListBean {
            var ddjgmc: String? = null
            var grbh: String? = null
            var gstczf: String? = null
            /**
             * Like every other field here, it is a nullable string, so no date parsing or
             * validation happens in this class.
             */
            var jsDate: String? = null          //结算时间
            var rylb: String? = null
            var xxzf: String? = null
            var ylfze: String? = null
            var yllb: String? = null
            var zhzf: String? = null
        }
    }
}
