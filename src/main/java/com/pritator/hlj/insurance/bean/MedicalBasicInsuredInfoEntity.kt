package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 基本参保信息查询
 **/
class MedicalBasicInsuredInfoEntity : BaseResultEntity()
{

    /**
     * Null when the query returns no insured info.
     */
    var data: Bean? = null

    class Bean
    {
        var xm: String? = null //	姓名
        var sex: String? = null//	性别
        // Coded as text, not a readable name, so display needs a mapping.
        var nation: String? = null//	民族  0，汉族，1 其他91满
        var sfzh: String? = null//	身份证号
        // Holds a status code such as "1", "2" or "3"; unknown codes need a fallback.
        var personStatus: String? = null//	人员状态(参保状态)：1参保，2暂停 3终止
        var sbkh: String? = null//	社保卡号
        var companyName: String? = null//	单位名称
        var workDate: String? = null//	工作日期
    }


}
