/*
 * Holds one page of medical institutions inside the shared base result; the paging counters
 * default to 0 and the row list stays null until set.
 */
package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 定点医疗机构列表
 */
class MedicalHospitalEntity : BaseResultEntity() {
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
         * Shares its field set with the row type in MedicalDesignateHospitalEntity but is a
         * separate class, scoped to this PageBean.
         */
        class BankListBean {
            var tcqh: String? = null//	统筹区号
            var jgbh: String? = null//	机构编码
            var jgmc: String? = null//	机构名称
            var jgdj: String? = null//	机构等级（一级/二级/三级/中医）
            var jglx: String? = null//	机构类型
            var lxdh: String? = null//	联系电话
            var txdz: String? = null//	通讯地址
        }
    }
}
