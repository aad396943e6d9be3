/*
 * Holds a paged list of benefit payouts: the entity wraps a PageBean with count, pageno and
 * pagesize plus a list of ListBean rows, each made of nullable string fields.
 */
package com.pritator.hlj.insurance.bean.person.birth

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 生育待遇（工资）
 */
class BirthProvidesSalaryEntity : BaseResultEntity() {


    var data: PageBean? = null

    class PageBean {


        var count: Int = 0
        /**
         * Null rather than empty until assigned, so code that iterates it must handle null.
         */
        var data: List<ListBean>? = null
        var pageno: Int = 0
        var pagesize: Int = 0

        class ListBean {

            var dwbh: String? = null
            var dyje: String? = null
            var dyzfzt: String? = null
            var grbh: String? = null
            var jbrq: String? = null
            var jsq: String? = null
            var sydylb: String? = null
            var syfssj: String? = null
        }
    }
}
