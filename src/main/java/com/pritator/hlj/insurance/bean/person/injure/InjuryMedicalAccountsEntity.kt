/*
 * Holds a paged list of work-injury medical accounting rows, using the same PageBean layout as the
 * birth medical accounts entity but with six nullable string fields per ListBean.
 */
package com.pritator.hlj.insurance.bean.person.injure

import com.pritator.hlj.base.bean.BaseResultEntity

class InjuryMedicalAccountsEntity: BaseResultEntity() {
    var data: PageBean? = null

    class PageBean {
        var count: Int = 0
        var data: List<ListBean>? = null
        var pageno: Int = 0
        var pagesize: Int = 0

        class ListBean {
            var ddjgmc: String? = null
            var gstczf: String? = null
            var ssq: String? = null
            var xjzf: String? = null
            var ylfze: String? = null
            var zhzf: String? = null
        }
    }
}
