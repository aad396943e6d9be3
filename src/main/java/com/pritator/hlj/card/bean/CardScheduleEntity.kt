package com.pritator.hlj.card.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Card progress reply (getCardProgress): the card's holder, bank and outlet, and the time of each
 * step; a step time whose first two characters read negative marks that step failed.
 */
class CardScheduleEntity : BaseResultEntity() {

    var data: InfoDetail? = null

    class InfoDetail : Serializable {
        var AAC002: String? = null  //证件号码
        var AAC003: String? = null  //姓名
        var AAE008: String? = null  //所属银行
        var bankServiceInfo: String? = null //所属银行和服务网点
        var netName: String? = null //网点名称
        var netAdress: String? = null   //网点地址
        var telephone: String? = null   //网点电话
        var APPLYTIME: String? = null   //申领
        var BANKTIME0: String? = null   //银行开户
        var BANKFINISHTIME0: String? = null //银行开户完成
        var INSURETIME: String? = null  //制卡
        var INSUREFINISHTIME: String? = null    //制卡完成
        var PROVINCETIME: String? = null    //省卡管中心
        var CITYTIME: String? = null    //卡已到达网点
        var REMARKS: String? = null //失败原因
        var solveWay: String? = null    //解决办法
    }
}
