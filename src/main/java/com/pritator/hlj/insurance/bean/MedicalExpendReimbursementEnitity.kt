/*
 * Holds one page of medical expense reimbursement rows inside the shared base result; the paging
 * counters default to 0 and the row list stays null until set.
 */
package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 医疗费用报销查询
 */
class MedicalExpendReimbursementEnitity : BaseResultEntity() {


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
        /**
         * Nothing here checks that the list length matches pagesize or count; all three counters
         * keep exactly the values assigned to them.
         */
        var data: List<ListBean>? = null


        class ListBean {
            var personalCode: String? = null//	个人编码
            var settlementDate: String? = null//	结算日期
            var orgName: String? = null //	机构名称
            var orgCode: String? = null//	机构编码
            var medicalType: String? = null//	就医类别
            /**
             * Cost and payment fields are all Strings, so totalling them, for example checking the
             * parts against totalCost, needs parsing first.
             */
            var totalCost: String? = null//	总费用
            var accountPay: String? = null//	个人账户支付
            var overAllPay: String? = null//	统筹支付
            var cashPay: String? = null//	现金支付
            var civilServiceAllowance: String? = null//	公务员补助
            var healthPay: String? = null//	健康监护补助（避免）
            var retirementOverAllPay: String? = null//	乙退统筹支付
            var hospitalPay: String? = null//	住院补助（避免）
            var bigInsurancePay: String? = null//	大病医保支付
            var hospitalizationNo: String? = null//	住院号
            var documentNo: String? = null//	凭证号
        }
    }

}
