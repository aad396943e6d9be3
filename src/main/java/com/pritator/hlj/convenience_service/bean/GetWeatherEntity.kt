/*
 * Weather reply: data is one WeatherBean of nullable text for city, conditions, current, high and
 * low temperature, and wind, both whole and split into direction and power.
 */
package com.pritator.hlj.convenience_service.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 天气预报
 */
class GetWeatherEntity : BaseResultEntity() {

    var data: WeatherBean? = null

    class WeatherBean {
        var cityname: String? = null//城市
        var stateDetailed: String? = null//天气
        var temNow: String? = null//当前温度
        var tem1: String? = null//最高温度
        var tem2: String? = null//最低温度
        var windState: String? = null//风力风向
        var windDir: String? = null//风向
        var windPower: String? = null//风力
    }
}
