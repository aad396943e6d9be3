package com.pritator.hlj.government.bean.param

/**
 * 详情 参数
 */
data class InfoDetailParam(var channelcode: String = "App",/*渠道编码*/
                           var id: String)
