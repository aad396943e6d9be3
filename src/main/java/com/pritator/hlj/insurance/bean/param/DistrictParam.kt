package com.pritator.hlj.insurance.bean.param

/**
 * 地区实体
 *
 */
data class DistrictParam( var channelcode: String = "App",
                          var areaCode:String = "2202")
