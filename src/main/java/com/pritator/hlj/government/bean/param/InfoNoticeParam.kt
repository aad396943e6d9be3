/*
 * Parameters for one paged info-list request.
 */
package com.pritator.hlj.government.bean.param

import com.pritator.hlj.government.api.InfoCommon

/**
 * Unlike GovernmentNoticeParam, callers must pass groupId, which may be null, while code is
 * optional.
 */
data class InfoNoticeParam(val channelcode: String = "App",/*渠道编码*/
                           var pageno: Int,/*当前请求条目*/
                           val pagesize: Int = InfoCommon.PAGE_SIZE,/*每页条目总数*/
                           val groupId: String?,/*类型Id*/
                           var code: String = "")
