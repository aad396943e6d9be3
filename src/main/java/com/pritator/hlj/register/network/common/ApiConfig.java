/*
 * Endpoint paths for account, card application, dictionary, upload, OCR and photo requests, plus
 * string keys for passing filter data. Paths are used exactly as written: some begin with a slash
 * and some do not.
 */
package com.pritator.hlj.register.network.common;

public class ApiConfig {
    public final static String SEND_SMS_CODE = "/sisp/iface/account/sendCaptcha";
    public final static String SIGN_IN = "/sisp/iface/user/checkLogin";
    public final static String USER_REGISTER = "/sisp/iface/account/registerAccount";

    public final static String USER_LOGIN = "/sisp/iface/account/accountLogin";

    /**
     * The only path here without a service prefix in front of it.
     */
    public final static String USER_CARD = "/card";

    public final static String APPLY_CARD = "/sisp/iface/cssp/applyCard";

    //获取辅助信息
    public final static String APPLY_ALLDICTIONARY = "/sisp/iface/comm/getAllDictionary";

    //获取工作单位等信息
    public final static String APPLY_COMBOBOXINFO = "/sisp/iface/cssp/getComboboxInfo";

    //获取字典数据
    public final static String APPLY_GETDICLIST = "/sisp/iface/cssp/getDicList";

    // 筛选相关的传值键
    public static String FILTER_SELECT_DATA = "filter_select_data";

    /**
     * Like FILTER_SELECT_DATA and FILTER_SELECT, this is a key rather than an endpoint; unlike the
     * paths it is not final, so any code can reassign it.
     */
    public static String FILTER_LIST_DATA = "filter_list_data";

    //上传图片到服务器
    public final static String UPLOAD_PIC = "applycard-service/common/uploadPicture";

    //上传图片信息 身份相关信息
    public final static String UPLOAD_PIC_INFO = "/sisp/iface/cssp/uploadPicInfo";

    //获取银行信息
    public final static String SERVICE_BANK = "/sisp/iface/cssp/getBank";

    public static String FILTER_SELECT = "filter_select";



    //验证身份证号是否合规
    public final static String CHECK_CERT_VALIDITY = "applycard-service/card/checkCertValidity";

    //获取各种数据字典
    public final static String APPLY_FINDALLDICTIONARY = "/applycard-service/common/findByAllDictionary";

    // 获取县市区
    public final static String APPLY_FINDDISTRICT = "applycard-service/common/findDistrict";

    // ocr
    public final static String OCR_IDCARD = "applycard-service/card/ocrIdCard";

    // 抠图
    public final static String PHOTO_PROCESS = "applycard-service/card/photoProcess";

    // 是否可以申请
    public final static String CAN_APPLY = "applycard-service/card/canApply";

    // 直接申请
    public final static String APPLY_DIRECT = "/applycard-service/card/applyCard";
}
