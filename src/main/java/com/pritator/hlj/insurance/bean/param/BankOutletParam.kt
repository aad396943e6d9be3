package com.pritator.hlj.insurance.bean.param

import com.pritator.hlj.base.JinLinApp

/*
* 地区网点实体类
* */
data class BankOutletParam(val channelcode: String = "APP",
                           var deviceid: String = JinLinApp.mDeviceId,
                           var tokenid: String? = JinLinApp.mTokenId,
                           var servicesCode: String = "card_grant",
                           var longitude: Double = 126.55, //地区网点经度
                           var latitude: Double = 43.83, //地区网点纬度
                           var orgCode: String?,//地区网点编码
                           var areaCode: String?//地区网点区域编码
)
