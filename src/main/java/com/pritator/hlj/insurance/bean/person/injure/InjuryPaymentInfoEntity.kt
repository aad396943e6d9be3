/*
 * Holds one contribution-total summary rather than a paged list, so PageBean has no count or list.
 */
package com.pritator.hlj.insurance.bean.person.injure

import com.pritator.hlj.base.bean.BaseResultEntity

class InjuryPaymentInfoEntity : BaseResultEntity() {
    var data: PageBean? = null

    class PageBean {
        /**
         * Defaults to an empty string rather than null, so it can be read without a null check.
         */
        var jnze:String = ""  // 缴纳总额
        var dwjnhj:String = ""  // 单位缴纳合计
        var grjnhj:String = ""  // 个人缴纳合计
    }
}
