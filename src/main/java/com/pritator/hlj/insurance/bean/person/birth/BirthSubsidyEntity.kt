/*
 * Uses the same PageBean and ListBean nesting as BirthProvidesSalaryEntity, except that its two
 * date fields are named jbDate and syfsDate instead of jbrq and syfssj.
 */
package com.pritator.hlj.insurance.bean.person.birth

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 生育补助金
 */
class BirthSubsidyEntity : BaseResultEntity() {


    var data: PageBean? = null

    class PageBean {


        var count: Int = 0
        /**
         * Null until assigned, so code that iterates it must handle null as well as an empty list.
         */
        var data: List<ListBean>? = null
        var pageno: Int = 0
        var pagesize: Int = 0

        class ListBean {


            var dwbh: String? = null
            var dyje: String? = null
            var dyzfzt: String? = null
            var grbh: String? = null
            var jbDate: String? = null
            var jsq: String? = null
            var sydylb: String? = null
            var syfsDate: String? = null
        }
    }
}
