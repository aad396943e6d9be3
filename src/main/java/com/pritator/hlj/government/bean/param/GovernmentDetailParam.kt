package com.pritator.hlj.government.bean.param

/**
 * 详情参数
 */
data class GovernmentDetailParam ( var channelcode : String = "App",/*渠道编码*/
                        var id : String)
