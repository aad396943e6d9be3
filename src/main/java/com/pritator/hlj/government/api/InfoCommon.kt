/*
 * Holds the list page size and notice request paths. The two paths are identical to
 * GovernmentCommon's.
 */
package com.pritator.hlj.government.api

object InfoCommon {

    /**
     * 分页数
     */
    const val PAGE_SIZE = 20

    /**
     * 重要通知列表
     */
    const val INFO_NOTICE_LIST = "/sisp/gov/notice/getNoticeList"
    /**
     * 重要通知详情
     */
    const val INFO_NOTICE_DATAIL = "/sisp/gov/notice/getGovernmentDetail"

}
