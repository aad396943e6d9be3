/*
 * Models a paged bank outlet response on top of BaseResultEntity. Its PageBean holds the page
 * number, page size, total count and the current page's BankListBean list that BankOutletAdapter
 * displays.
 */
package com.pritator.hlj.card.bean

import com.pritator.hlj.base.bean.BaseResultEntity

class BankOutletEntity : BaseResultEntity() {


    var data: PageBean? = null


    class PageBean {
        var pageno = 0

        var pagesize = 0

        var count = 0
        var data: List<BankListBean>? = null

        class BankListBean {


            var id: String? = null
            var name: String? = null
            var address: String? = null
            var latitude: Double? = null
            /**
             * Coordinates are nullable, and distance is a String that the adapter shows as it is.
             */
            var longitude: Double? = null

            var telephone: String? = null
            var distance: String? = null
            var traffic: String? = null
        }
    }

}
