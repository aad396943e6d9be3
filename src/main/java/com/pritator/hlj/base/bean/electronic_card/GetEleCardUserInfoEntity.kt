package com.pritator.hlj.base.bean.electronic_card

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 电子社保卡签发信息: the sign number the server holds for the person.
 */
class GetEleCardUserInfoEntity : BaseResultEntity() {

    var data: DataBean? = null

    class DataBean {
        var signNo: String? = null
    }
}
