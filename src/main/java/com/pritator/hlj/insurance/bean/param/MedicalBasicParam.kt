package com.pritator.hlj.insurance.bean.param

/**
 * 医保基础查询所需的实体，传递参数
 *  channelcode	渠道标志
 * sfzh	身份证号
 * xm	姓名
 */
data class MedicalBasicParam(var channelcode: String = "App",
                             var sfzh: String, var xm: String? = "")
