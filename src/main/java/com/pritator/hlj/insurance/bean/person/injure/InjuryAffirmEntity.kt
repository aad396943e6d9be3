/*
 * Holds a paged list of a person's work-injury determination applications; besides the PageBean,
 * the entity carries its own nullable total string, and nothing here ties it to PageBean.count.
 */
package com.pritator.hlj.insurance.bean.person.injure

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 工伤认定申请个人列表
 */
class InjuryAffirmEntity : BaseResultEntity() {
    var total: String? = null
    var data: PageBean? = null


    class PageBean {
        var count: Int = 0
        var pagesize: Int = 0
        var data: List<ListBean>? = null
        var pageno: Int = 0

        class ListBean {


            var declareDate: String? = null            //申报时间
            var personalCode: String? = null         //个人编号
            var decideConclusion: String? = null      //决定结论
            var injuryStartTime: String? = null     //受伤日期
            var disabilityGrade: String? = null    //伤残等级
            var treatmentIssueStatus: String? = null    //待遇发放状态
            var decidedDate: String? = null        //决定日期
            /**
             * A nullable string, so callers compare it as text; no allowed values are enforced in
             * this class.
             */
            var takeFlag: String? = null   //批复人员是否可以申请待遇领取认定
            var disabilityVerificationDate: String? = null   //伤残鉴定时间
        }
    }

}
