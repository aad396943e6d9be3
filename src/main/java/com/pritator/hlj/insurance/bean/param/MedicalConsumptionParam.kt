/*
 * Carries a paged request: channel, device and token identity, page number and size, and four
 * optional string filters that default to empty.
 */
package com.pritator.hlj.insurance.bean.param

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.insurance.common.InsuranceCommon

/**
 * Defaults are evaluated at each construction, so deviceid and tokenid take JinLinApp's values at
 * that moment; pageno is the only field that must be passed.
 */
data class MedicalConsumptionParam(var channelcode: String = "APP",//	渠道标识
                                   var deviceid: String = JinLinApp.mDeviceId, //	设备唯一标识
                                   var tokenid: String? = JinLinApp.mTokenId,  //	用户TOKEN
                                   var pageno: Int,
                                   val pagesize: Int = InsuranceCommon.PAGE_SIZE,
                                   var sfzh: String? = "",
                                   var xm: String? = "",
                                   var ksny: String? = "",
                                   var jsny: String? = "")
