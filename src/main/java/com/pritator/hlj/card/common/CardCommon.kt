/*
 * Holds the constants the card screens share: request paths, two full page URLs, string keys, a
 * page size, and one cached apply-card parameter. The presenters pass each relative path both as
 * the request address to OkGoManager.okGoRequestManage and as the tag to myCancelTag. That makes a
 * path the link between a query and its cancel call.
 */
package com.pritator.hlj.card.common

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.bean.param.register.ApplyCardParam

object CardCommon {

    const val LOSS_PROCESS_STATUS = "loss_process_status"
    const val LOSS_PROCESS_MESSAGE = "loss_process_message"


    /**
     * This is the only non-const member. Const vals are inlined where they are used, so reading
     * them does not initialize the object. The first access to this property does, and that runs
     * JinLinApp.getInstance(). The property takes the app's reference once at that moment. A later
     * reassignment of JinLinApp's field is not seen here, and assigning this var does not update
     * the app.
     */
    var mApplyCardParam : ApplyCardParam? = JinLinApp.getInstance().mApplyCardParam // 缓存 申领卡参数

    /** 分页 **/
    const val PAGE_SIZE = 20  // 分页条数

    const val FILTER_LIST_DATA = "filter_list_data" // 筛选列表数据

    const val FILTER_SELECT = "filter_select" // 筛选选择

    const val FILTER_SELECT_DATA = "filter_select_data" // 筛选选择数据

    const val FILTER_SELECT_STRING_DATA = "filter_select_string_data"

    /** 获取服务网点 **/
    const val QUERY_ALL_SERVICE_BANK = "/sisp/iface/comm/getAllServiceBlank"

    /** 根据行政区域代码数据 **/
    const val QUERY_DISTRICT = "/sisp/iface/comm/getDistinceByParentCode"

    /** 根据行政区域代码，或者根据经纬度获取网点列表 **/
    const val QUERY_BANK_OUTLET_LIST = "/sisp/iface/comm/getBranch"

    /** 查询卡片进度 **/
    const val GET_CARDPROGRESS = "/sisp/iface/card/getCardProgress"

    /** 是否能申领 **/
    const val CARDAPPLY_CANAPPLY = "/applycard-service/card/canApply"

    /** 申请卡 **/
    const val USER_CARD = "/applycard-service/card"

    /** 卡激活 */
    const val CARD_ACTIVATION = "/sisp/iface/card/setStart"

    /** 卡挂失 **/
    const val REPORT_LOSS = "/sisp/iface/card/setLoss"

    /** 解挂 **/
    const val RELEASE_LOSS = "/sisp/iface/card/setHanging"

    /** 验证登录密码 **/
    const val CHECK_LOGIN_PWD = "/sisp/iface/account/checkAccountPwd"

    /** 获取申领卡通知URL **/
    const val APPLY_HTML = "http://203.0.113.10:86/sisp/cardapplynotice/cardapplynotice.html"

    /** 获取快递 告知书地址 **/
    const val URL_MAIL_NOTICE_AGREEMENT = "http://203.0.113.10:86/sisp/mailnote/mailnote.html"

    const val URL_INSER_MAIL_INFO = "/sisp/iface/cssp/insertMailInfo"

    const val URL_MAIL_STATUS_INFO = "/sisp/iface/cssp/getMailStatusInfo"

    const val URL_MAIL_APPLY = "/sisp/iface/cssp/mailApply"
}
