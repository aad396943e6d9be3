/*
 * Carries a paged request with channel, device and token identity, page number and size, and one
 * optional jgmc filter.
 */
package com.pritator.hlj.insurance.bean.param

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.insurance.common.InsuranceCommon

/**
 * Only pageno lacks a default, and pagesize is the only read-only field.
 */
data class MedicalDesignateHospitalParam(var channelcode: String = "APP",//	渠道标识
                                         var deviceid: String = JinLinApp.mDeviceId, //	设备唯一标识
                                         var tokenid: String? = JinLinApp.mTokenId, //	用户TOKEN
                                         var pageno: Int,
                                         val pagesize: Int = InsuranceCommon.PAGE_SIZE,
                                         var jgmc: String? = "")
