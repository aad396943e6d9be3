package com.pritator.hlj.login.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * Response wrapper whose payload sits in data; it stays null when the body has no data field, so
 * callers must null-check it.
 */
class CardMessageEntity : BaseResultEntity() {

    var data: MessageBean? = null

    /**
     * Property names match the response keys exactly, including case, so renaming one stops it
     * being filled on parsing. Every field is a nullable String, even flags and coordinates.
     */
    class MessageBean {
        var AAB001: String? = null  //单位编号
        var AAB004: String? = null  //单位名称
        var AAB301: String? = null  //行政区划代码
        var AAC002: String? = null  //证件号码
        var AAC003: String? = null  //姓名
        var AAC004: String? = null  //性别，0-未知的性别，1-男性，2-女性，9-其它'
        var AAC005: String? = null  //民族
        var AAC006: String? = null  //出生日期（yyyyMMdd）
        var AAC008: String? = null  //人员状态
        var AAC009: String? = null  //证件类型
        var AAC010: String? = null  //国籍或地区
        var AAE005: String? = null  //联系电话
        var AAE006: String? = null  //联系地址
        var AAE007: String? = null  //联系邮箱
        var AAZ500: String? = null  //发证机关names
        var BATCHNO: String? = null //最近一次入库批次号
        var EMAIL: String? = null   //电子邮箱
        var GJ: String? = null  //国籍
        var GRBH: String? = null    //发证机关代码
        var JHRXM: String? = null   //监护人姓名
        var JHRZH: String? = null   //监护人证件号码
        var JHRZJLX: String? = null //监护人证件类型
        var MOBILE: String? = null  //手机号码
        var PHOTO: String? = null  //照片base64编码
        var ZJLX: String? = null  //证件类型1
        var ZJYXQ: String? = null   //证件有效期
        var bankServiceInfo: String? = null //所属银行和服务网点
        var ccid: String? = null    //唯一码
        var id: String? = null  //排队序号
        /**
         * Holds the text true or false, not a Boolean, so compare it as a string.
         */
        var isPrint: String? = null //包含预发票信息 true/false
        var isPush: String? = null  //包含微信推送信息 true/false
        var isTake: String? = null  //是否取消了微信推送
        var latitude: String? = null//纬度
        var longitude: String? = null   //经度
        var netAdress: String? = null   //网点地址
        var netName: String? = null //网点名称
        var solveWay: String? = null    //例如：等待时间较长，建议换个地方办理,南关区可为您第一个分流 北关区可为您第一个分流 经开区可为您第一个分流
        /**
         * Status arrives as the text 1 or 2, not a number.
         */
        var status: String? = null  //当前状态：1，等待中；2，已经叫号
        var telephone: String? = null   //网点电话
    }
}
