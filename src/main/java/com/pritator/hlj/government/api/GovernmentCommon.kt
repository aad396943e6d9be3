/*
 * Holds the request path constants for the government notice list and notice detail requests.
 */
package com.pritator.hlj.government.api

object GovernmentCommon {

    /**
     * 重要通知列表
     */
    const val GOVERNMENT_NOTICE_LIST = "/sisp/gov/notice/getNoticeList"
    /**
     * 重要通知详情
     */
    const val GOVERNMENT_NOTICE_DATAIL = "/sisp/gov/notice/getGovernmentDetail"

}
