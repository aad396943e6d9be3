/*
 * Result entity for a paged list; data holds page number, page size, count and a list of item
 * records.
 */
package com.pritator.hlj.mine.bean

import com.pritator.hlj.base.bean.BaseResultEntity

class WebviewEntity : BaseResultEntity() {
    var data: Bean? = null

    class Bean {
        /**
         * Paging numbers default to 0 rather than null.
         */
        var pageno: Int = 0
        var pagesize: Int = 0
        var count: Int = 0
        /**
         * May be null rather than empty, so check it before iterating.
         */
        var data: MutableList<ListBean>? = null

        class ListBean {
            var id: String? = null
            /**
             * Unlike id, which is a String, picId is a nullable Long.
             */
            var picId: Long? = null
            var type: String? = null
            var secondType: String? = null
            var name: String? = null
            var url: String? = null
            var rowNo: String? = null
            var title: String? = null
            var publishTime: String? = null
            var picPath: String? = null
            var auth: String? = null
        }
    }
}
