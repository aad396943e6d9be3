package com.pritator.hlj.insurance.bean.param

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.insurance.common.InsuranceCommon

/**
 * 参保证明参数
 */
data class MedicalInsuredCertificateParam(
        val channelcode: String="APP",//渠道编码
        var deviceid: String = JinLinApp.mDeviceId,
        var tokenid: String?= JinLinApp.mTokenId,
        var idCard: String,
        var name: String,
        var pageno: Int=1,
        val pagesize: Int=InsuranceCommon.PAGE_SIZE//每页条数
)
