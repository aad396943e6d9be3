/*
 * Parameters for one paged notice-list request.
 */
package com.pritator.hlj.government.bean.param

import com.pritator.hlj.government.api.InfoCommon

/**
 * Callers must supply pageno and code, which may be null; pageno is a var, so one instance can be
 * reused for each page.
 */
data class GovernmentNoticeParam(val channelcode : String = "App",/*渠道编码*/
                         var pageno : Int,/*当前请求条目*/
                         val pagesize : Int = InfoCommon.PAGE_SIZE,/*每页条目总数*/
                         val groupId : String = "notice1",/*类型Id*/
                         var code : String?)
