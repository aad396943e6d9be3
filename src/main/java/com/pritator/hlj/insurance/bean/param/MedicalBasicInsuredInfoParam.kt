package com.pritator.hlj.insurance.bean.param

import com.pritator.hlj.base.JinLinApp

/**
 * 医保基础信息实体
 *
 */
data class MedicalBasicInsuredInfoParam(val channelcode: String = "APP",
                                        var deviceid: String = JinLinApp.mDeviceId,
                                        var tokenid: String? = JinLinApp.mTokenId,
                                        var sfzh: String,//身份证号
                                        var xm: String//姓名
)
