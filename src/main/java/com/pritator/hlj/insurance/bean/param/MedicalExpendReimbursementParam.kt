package com.pritator.hlj.insurance.bean.param

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.insurance.common.InsuranceCommon

/**
 * 参数
 */
data class MedicalExpendReimbursementParam(
         val channelcode: String="APP",//渠道编码
         var deviceid: String = JinLinApp.mDeviceId,
         var tokenid: String?= JinLinApp.mTokenId,
         var sfzh: String,
         var xm: String,
         var pageno: Int,
         val pagesize: Int=InsuranceCommon.PAGE_SIZE//每页条数
)
