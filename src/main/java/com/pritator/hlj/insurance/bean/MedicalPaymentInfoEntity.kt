/*
 * Models a paged response on top of BaseResultEntity: a nullable PageBean with page number, page
 * size, count and a list of Bean rows whose fields are all nullable strings.
 */
package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity

class MedicalPaymentInfoEntity : BaseResultEntity() {
    var data: PageBean? = null

    class PageBean {
        var pageno: Int = 0
        var pagesize: Int = 0
        var count: Int = 0
        /**
         * Null until assigned; the three Int fields above default to zero instead, so an unset
         * page reads as empty.
         */
        var data: List<Bean>? = null

        class Bean {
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
