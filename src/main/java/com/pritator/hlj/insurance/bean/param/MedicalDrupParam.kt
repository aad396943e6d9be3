/*
 * Carries a paged request with identity fields and two optional filters, zwmc and ypbm, placed
 * before the page number.
 */
package com.pritator.hlj.insurance.bean.param

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.insurance.common.InsuranceCommon

/**
 * Because pageno follows defaulted parameters, callers must pass it by name to keep those
 * defaults.
 */
data class MedicalDrupParam(var channelcode: String = "APP", //	渠道标识
                            var deviceid: String = JinLinApp.mDeviceId, //	设备唯一标识
                            var tokenid: String? = JinLinApp.mTokenId,  //	用户TOKEN
                            var zwmc: String? = "",
                            var ypbm: String? = "",
                            var pageno: Int,
                            val pagesize: Int = InsuranceCommon.PAGE_SIZE)
