package com.pritator.hlj.insurance.bean.person.old_age

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 养老保险 / 社保缴费明细 pages (/sisp/iface/elecard/getEleCardInfo): each page's num and url.
 */
class OldAgeListEntity : BaseResultEntity() {

    var data: List<DataBean>? = null

    class DataBean {
        var num: String? = null
        var url: String? = null
    }
}
