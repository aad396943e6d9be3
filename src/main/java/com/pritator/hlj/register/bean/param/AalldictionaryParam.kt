package com.pritator.hlj.register.bean.param

/**
 *  请求字典表的
 */
data class AalldictionaryParam(/** 字典组 */var groupid: String?,
                                    /** 地区 */var area: String?)
