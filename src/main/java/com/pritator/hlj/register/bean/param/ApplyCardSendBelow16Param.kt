/*
 * Holds a flat set of string fields in one mutable object with no logic of its own; callers can
 * set any property by name when building it or change it later.
 */
package com.pritator.hlj.register.bean.param

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments. The
 * String? properties may still be set to null, while plain String ones such as guardianName
 * cannot. Equality, hashCode and copy cover all 25 properties.
 */
data class ApplyCardSendBelow16Param(
        var sfzh: String? = "",
        var xm: String? = "",
        var sex: String? = "",
        var nationality: String = "",
        var nation: String? = "",
        var xl: String? = "",
        var certType: String = "",
        var accountProties: String? = "",
        var certValidity: String? = "",
        var birthday: String? = "",
        var mobile: String? = "",
        var guardianMobile: String = "",
        var guardianName: String = "",
        var guardianSfzh: String = "",
        var certIssuing_org: String? = "",
        var medicalInsuranceType: String = "",
        var city: String = "",
        var county: String = "",
        var serviceBank: String = "",
        var serviceNetwork: String = "",
        var address: String? = "",
        var domicile: String? = "",
        var photoBuzId: String? = "",
        var picupId: String? = "",
        var picdownId: String? = ""
)
