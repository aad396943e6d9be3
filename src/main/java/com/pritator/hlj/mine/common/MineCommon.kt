package com.pritator.hlj.mine.common

/**
 * Request paths for the mine module, kept as compile-time constants.
 */
object MineCommon{
    /**
     * The default pagesize of WebviewParam, so list paging agrees with requests.
     */
    const val PAGE_SIZE = 20 // 每页展示数量
    const val ACCOUNT_INFO = "/sisp/iface/account/getAccountInfo" // 获取个人信息
    const val SAVE_ACCOUNT_INFO = "/sisp/iface/account/saveAccountInfo" // 保存个人信息
    const val CHECK_ACCOUNT_PWD = "/sisp/iface/account/checkAccountPwd" // 修改密码验证
    const val RESET_ACCOUNT_PWD = "/sisp/iface/account/resetAccountPwd" // 重置密码
    const val GETMESSAGELIST = "/sisp/iface/message/getMessageList" // 查询消息列表
    const val UPDATE_OR_DELETE_MESSAGE = "/sisp/iface/message/updateOrDeleteMessages" // 标记已读删除消息
    const val NOTICELIST = "/sisp/gov/notice/getNoticeList" // 查询政务公示列表
    const val GETGOVERNMENTDETAIL = "/sisp/gov/notice/getGovernmentDetail" // 查询政务公示详情
}
