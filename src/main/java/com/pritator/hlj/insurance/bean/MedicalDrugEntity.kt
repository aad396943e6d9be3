/*
 * Holds one page of drug records inside the shared base result; the paging counters default to 0
 * and the row list stays null until set.
 */
package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 药品查询
 */
class MedicalDrugEntity : BaseResultEntity() {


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


        /**
         * Every field is a nullable String, so an item missing from a row simply stays null.
         */
        class BankListBean {
            var ypbm: String? = null//	药品编码
            var zwmc: String? = null//	中文名称
            var ywmc: String? = null//	英文名称
            var sflb: String? = null//	项目类别
            var sfdj: String? = null//	项目等级
            var pym: String? = null//	项目简拼
            var jx: String? = null// 剂型
            var gg: String? = null//	规格
        }
    }
}
