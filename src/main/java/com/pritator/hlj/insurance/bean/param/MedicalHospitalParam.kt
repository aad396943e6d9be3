/*
 * Holds paging request values plus channel, device and token identifiers, with defaults filled in
 * when each instance is built.
 */
package com.pritator.hlj.insurance.bean.param

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.insurance.common.InsuranceCommon

/**
 * Device and token defaults are read from JinLinApp each time an instance is created, so later
 * changes there do not update existing objects; only pageno must be passed.
 */
data class MedicalHospitalParam(var channelcode: String="APP",//渠道编码
                        var deviceid: String = JinLinApp.mDeviceId,
                                var tokenid: String?= JinLinApp.mTokenId,
                        var pageno: Int,
                        val pagesize: Int=InsuranceCommon.PAGE_SIZE//每页条数
                                )
