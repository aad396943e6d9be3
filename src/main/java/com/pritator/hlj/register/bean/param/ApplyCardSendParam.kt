package com.pritator.hlj.register.bean.param

/**
 * Every field starts as an empty string, so an unset value is sent as "" rather than omitted. Only
 * the nullable ones can also hold null; nationality, certType, medicalInsuranceType, city, county,
 * serviceBank and serviceNetwork can never be null.
 */
data class ApplyCardSendParam(
    var sfzh: String? = "",//公民身份证号码
    var xm: String? = "",//姓名
    var sex: String? = "",//性别
    var nationality: String = "",//国籍
    var nation: String? = "",//民族代码
    var xl: String? = "",//教育状况
    var certType: String = "",//证件类型
    var accountProties: String? = "",//户口性质
    var certValidity: String? = "",//证件有效期
    var birthday: String? = "",//出生日期
    var mobile: String? = "",//手机号码
    var certIssuing_org: String? = "",//签发机关
    var medicalInsuranceType: String = "",//医保种类
    var city: String = "",//地区代码
    var county: String = "",//区域代码
    var serviceBank: String = "",//服务银行ID
    var serviceNetwork: String = "",//服务网点ID
    var address: String? = "",//地址
    var domicile: String? = "",//户籍
    var photoBuzId: String? = "",//照片业务ID
    var picupId: String? = "",//身份证正面地址
    var picdownId: String? = ""//身份证反面地址
)
