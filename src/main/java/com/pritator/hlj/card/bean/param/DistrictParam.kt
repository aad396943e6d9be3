package com.pritator.hlj.card.bean.param

/**
 * 获取行政区域
 */
data class DistrictParam(
        var channelcode : String = "App",
        var areaCode: String = "2202"
)
