/*
 * Weather request body whose unchanged defaults ask for one fixed city.
 */
package com.pritator.hlj.convenience_service.bean.param

data class GetWeatherParam(
        val channelcode: String = "App",
        var city: String = "吉林",
        var citypy: String? = "jilin"
)
