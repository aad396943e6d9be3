/*
 * Holds one paged list of bank outlets on top of the shared base result; data is null until
 * assigned, and each page carries its rows in PageBean.data.
 */
package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 银行网点列表
 */
class BankOutletEntity : BaseResultEntity() {


    var data: PageBean? = null

    class PageBean {
        /**
         * 当前页码数
         */
        var pageno: Int = 0
        /**
         * 每页显示的条目数
         */
        var pagesize: Int = 0
        /**
         * 总的记录数
         */
        var count: Int = 0
        var data: List<BankListBean>? = null


        class BankListBean {

            var id: String? = null  //网点名称代码
            var name: String? = null  //网点名称
            var address: String? = null  //地址
            var latitude: Double? = null  //纬度
            var longitude: Double? = null  //经度
            var telephone: String? = null  //联系电话
            /**
             * Distance is held as text, so sorting or comparing by it needs parsing first.
             */
            var distance: String? = null  //两点间直线距离
            var traffic: String? = null  //步行距离
        }
    }
}
