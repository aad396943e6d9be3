/*
 * Holds paging values, a nullable group id and a code that defaults to empty.
 */
package com.pritator.hlj.insurance.bean.param

import com.pritator.hlj.insurance.common.InsuranceCommon

/**
 * groupId has no default, so callers must pass it, even as null.
 */
data class MedicalParam(val channelcode: String = "App",//渠道编码
                      var pageno: Int,
                      val pagesize: Int=InsuranceCommon.PAGE_SIZE//每页条数
  , val groupId: String? , var code:String=""
)
