/*
 * Collects the server request paths the app uses as public static final String constants, with no
 * methods or state. The paths fall under three roots: /applycard-service for the common and card
 * services, /sisp/iface for most features, grouped under segments such as user, account, sbjf,
 * his, card, comm, rest, sssmbus, ine, face, voice, treatment, resume, intell, fairJob and train,
 * and a single /sisp/adapter path. Every value starts with a slash and contains no scheme or host.
 * Callers read the fields directly; for example, DefsAPI.GET_TO_PAY_LIST yields
 * /sisp/iface/sbjf/getToPayList.
 */
package com.pritator.mobileintegration.common;

/**
 * Field names mix UPPER_CASE and camelCase, and both styles are the real identifiers that callers
 * use, so renaming one means changing every reader. Java names are case-sensitive, so
 * GETPOSITIONLIST (/sisp/iface/ine/getPositionList) and getPositionList
 * (/sisp/iface/fairJob/getPositionList) are separate fields with different paths; likewise,
 * updateIneInfo and editIneInfo point to two different ine paths. No constant is built from
 * another: each one is a full string literal, so a shared root such as /sisp/iface is repeated in
 * every value, and moving that root means editing each literal. Every field is a compile-time
 * constant, so classes that read it take in its value when they are compiled and must be rebuilt
 * after a change.
 */
public class DefsAPI {

    /**
     * Root path of the common service, with no trailing slash. UPLOAD_PICTURE writes out this same
     * prefix as literal text instead of building on this field, so editing this value alone leaves
     * UPLOAD_PICTURE pointing at the old path.
     */
    public static final String URL_COMMMON = "/applycard-service/common";//app通用接口地址

    /**
     * Root path of the card service, also without a trailing slash, so any sub-path appended to it
     * must bring its own leading slash: URL_CARD + "/x" gives /applycard-service/card/x, while
     * URL_CARD + "x" gives /applycard-service/cardx.
     */
    public static final String URL_CARD = "/applycard-service/card";//app领卡接口地址

    /**
     * Complete path for uploading a picture, equal to URL_COMMMON followed by /uploadPicture, that
     * is /applycard-service/common/uploadPicture. It is the only full endpoint path in this class
     * under the /applycard-service root; every other endpoint lies under /sisp.
     */
    public static final String UPLOAD_PICTURE = "/applycard-service/common/uploadPicture";

    /**
     * 签到
     */
    public static final String MAIN_SIGIN_ON = "/sisp/iface/user/checkLogin";//app签到
    /**
     * 发送验证码
     */
    public static final String SENDCAPTCHA = "/sisp/iface/account/sendCaptcha";//app发送验证码接口
    /**
     * 注册账号
     */
    public static final String REGISTER_ACCOUNT = "/sisp/iface/account/saveAccountInfo";//app注册接口
    /**
     * 重置密码
     */
    public static final String RESET_ACCOUNT_PWD = "/sisp/iface/account/resetAccountPwd";//app重置密码接口
    /**
     * 校验密码或手机号是否正确
     */
    public static final String CHECK_ACCOUNT_PWD = "/sisp/iface/account/checkAccountPwd";//app校验密码或手机号是否正确接口
    /**
     * 获取个人账户信息
     */
    public static final String GET_ACCOUNTINFO = "/sisp/iface/account/getAccountInfo";//app获取个人信息接口
    /**
     * 校验验证码是否正确
     */
    public static final String CHECK_CAPTCHA = "/sisp/iface/account/checkCaptcha";//app校验验证码是否正确接口
    /**
     * 意见反馈
     */
    public static final String FEEDBACK = "/sisp/iface/sbjf/feedback";//app意见反馈接口
    /**
     * 查询待缴费记录
     */
    public static final String GET_TO_PAY_LIST = "/sisp/iface/sbjf/getToPayList";//app查询待缴费记录接口
    /**
     * 生成流水号
     */
    public static final String CREATE_FLOWNUM = "/sisp/iface/sbjf/createFlowNum";//app生新流水号接口
    /**
     * 支付宝支付
     */
    public static final String OPEN_ALIPAY = "/sisp/adapter/alipay/openAlipay";
    /**
     * 获取所有医院信息
     */
    public static final String GET_ALL_HISINFO = "/sisp/iface/his/getAllHisInfo";//app获取所有医院信息接口
    /**
     * 获取医院明细
     */
    public static final String GET_HOSPITAL_DETAIL = "/sisp/iface/his/getHospitalDetail";//app获取医院明细接口
    /**
     * 获取科室列表
     */
    public static final String GET_DEPTMENT_LIST = "/sisp/iface/his/getDeptmentList";//app获取科室列表接口
    /**
     * 获取科室明细
     */
    public static final String GET_DEPTMENT_DETAIL = "/sisp/iface/his/getDeptmentDetail";//app获取科室明细接口
    /**
     * 获取医院字典
     */
    public static final String GET_BRANCH = "/sisp/iface/comm/getBranch";//app获取医院字典接口
    /**
     * 获取医生列表
     */
    public static final String GET_DOCTOR_LIST = "/sisp/iface/his/getDoctorList";//app获取医生列表接口
    /**
     * 获取医生详细信息
     */
    public static final String GET_DOCTOR_DETAIL = "/sisp/iface/his/getDoctorDetail";//app获取医生详细信息接口
    /**
     * 获取医生排班信息
     */
    public static final String GET_DOCTOR_SCHEDULE = "/sisp/iface/his/getDoctorSchedule";//app获取医生排班信息接口
    /**
     * 医生预约
     */
    public static final String CLINIC_APPOINTS = "/sisp/iface/his/clinicAppoints";//app医生预约接口
    /**
     * 已经预约列表
     */
    public static final String GET_HISORDER_RECORD = "/sisp/iface/his/getHisOrderRecord";//app已经预约列表接口
    /**
     * 取消预约
     */
    public static final String CANCEL_HISORDER = "/sisp/iface/his/cancelHisOrder";//app取消预约接口
    /**
     * 挂失
     */
    public static final String SET_LOSS = "/sisp/iface/card/setLoss";//app挂失接口
    /**
     * 解挂
     */
    public static final String SET_HANGING = "/sisp/iface/card/setHanging";//app解挂接口
    /**
     * 人像比对
     */
    public static final String COMPARE_PHOTO = "/sisp/iface/comm/comparePhoto";//app人像比对接口
    /**
     * 获取图片
     */
    public static final String GET_PICTURE = "/sisp/iface/comm/getPicture";
    /**
     * 获取两个月的缴费单
     */
    public static final String GET_USER_CBINFO = "/sisp/iface/rest/getUserCBInfoForApp";//app获取两个月的缴费单接口
    /**
     * 超过两个月的缴费明细
     */
    public static final String GET_BASIC_INSUREDINFO = "/sisp/iface/rest/getBasicInsuredInfo";//app超过两个月的缴费明细接口
    /**
     * 余额查询
     */
    public static final String GET_BALANCEOF_MIACCOUNT = "/sisp/iface/rest/getBalanceOfMIAccount";//app余额查询接口
    /**
     * 领卡进度查询
     */
    public static final String GET_CARDPROGRESS = "/sisp/iface/card/getCardProgress";//app领卡进度查询接口
    /**
     * 查询所有机构信息
     */
    public static final String GET_ALL_ORG_INFO = "/sisp/iface/sssmbus/getAllOrgInfo";//app查询所有机构信息接口
    /**
     * 查询险种类型
     */
    public static final String GET_INSURE_TYPE_LIST = "/sisp/iface/rest/getIncureTypeList";//app查询险种类型接口
    /**
     * 就业指导-岗位查询
     */
    public static final String GETPERSONALLIST = "/sisp/iface/ine/getPersonalList";//app就业指导-岗位查询接口
    /**
     * 就业指导-地区查询
     */
    public static final String GETAREA = "/sisp/iface/ine/getArea";//app就业指导-地区查询接口
    /**
     * 就业指导-学历查询
     */
    public static final String GETPOSITIONLIST = "/sisp/iface/ine/getPositionList";//app就业指导-学历查询接口
    /**
     * 增加受理申请
     */
    public static final String CREATEWORK = "/sisp/iface/ine/createWork";//app增加受理申请接口
    /**
     * 查看受理申请
     */
    public static final String PREPAREWORK = "/sisp/iface/ine/prepareWork";//app查看受理申请接口
    /**
     * 修改受理申请
     */
    public static final String updateIneInfo = "/sisp/iface/ine/updateIneInfo";//app修改受理申请接口
    /**
     * 我的受理申请
     */
    public static final String GETINEINFOLIST = "/sisp/iface/ine/getIneInfoList";//app我的受理申请接口
    /**
     * 我的职业记录-查看
     */
    public static final String GETPERSONALRECORDLIST = "/sisp/iface/ine/getPersonalRecordList";//app我的职业记录-查看接口
    /**
     * 修改受理申请
     */
    public static final String editIneInfo = "/sisp/iface/ine/editIneInfo";//app修改受理申请接口
    /**
     * 删除职业记录
     */
    public static final String delPersonalRecord = "/sisp/iface/ine/delPersonalRecord";//app删除职业记录接口
    /**
     * 删除职业方向
     */
    public static final String deleteWork = "/sisp/iface/ine/deleteWork";//app删除职业方向接口
    /**
     * 一键查询
     */
    public static final String getIneInfo = "/sisp/iface/ine/getIneInfo";//app一键查询接口
    /**
     * 人脸采集接口(1:N)
     */
    public static final String FACE_COLLECTION = "/sisp/iface/face/faceCollection";//app人脸采集接口(1:N)接口
    /**
     * 人脸验证接口(1:1)
     */
    public static final String FACE_VERIFICATION = "/sisp/iface/face/faceVerification";//app人脸验证接口(1:1)接口
    /**
     * 上传活体检测相片
     */
    public static final String UPLOAD_LIVE_DETECT_RESULT = "/sisp/iface/face/uploadLiveDetectResult";//app上传活体检测相片接口
    /**
     * 查询采集信息
     */
    public static final String QUERY_COLLECTINFO = "/sisp/iface/treatment/queryCollectInfo";//app查询采集信息接口
    /**
     * 一期人脸认证
     */
    public static final String ISVERIFICATION = "/sisp/iface/treatment/isVerification";//app一期人脸认证接口
    /**
     * 声纹验证接口(1:1)
     */
    public static final String voicePrintVerification = "/sisp/iface/voice/voicePrintVerification";//app声纹验证接口(1:1)接口
    /**
     * 身份证认证
     */
    public static final String GETTREATPERSONINFP = "/sisp/iface/treatment/getTreatPersonInfo";//app身份证认证接口
    /**
     * 声纹采集
     */
    public static final String voiceCollection = "/sisp/iface/voice/voiceCollection";//app声纹采集接口
    /**
     * 保存识别结果
     */
    public static final String SAVE_VERIFY_RESULT = "/sisp/iface/treatment/saveVerifyResult";//app保存识别结果接口
    /**
     * 获取就业认证记录
     */
    public static final String GET_GETVERIFY_RECORD = "/sisp/iface/treatment/getVerifyRecord";//app获取就业认证记录接口
    /**
     * 获取采集记录
     */
    public static final String GET_COLLECTION = "/sisp/iface/treatment/getCollection";//app获取采集记录接口
    /**
     * 更新识别结果接口（人脸或者声纹）
     */
    public static final String INSERT_VERIFY_RESULT = "/sisp/iface/treatment/insertVerifyResult";//app更新识别结果接口（人脸或者声纹）接口
    /**
     * 获取基本信息
     */
    public static final String GETRESUME = "/sisp/iface/resume/getResume";//app获取基本信息接口
    /**
     * 保存基本信息名
     */
    public static final String UPDATEBASICMSG = "/sisp/iface/resume/updateBasicMsg";//app保存基本信息名接口
    /**
     * 获取职业技能
     */
    public static final String GETWORKMSG = "/sisp/iface/resume/getWorkMsg";//app获取职业技能接口
    /**
     * 保存职业技能
     */
    public static final String ADDWORKMSG = "/sisp/iface/resume/addWorkMsg";//app保存职业技能接口
    /**
     * 删除职业技能
     */
    public static final String DELWORKMSG = "/sisp/iface/resume/delWorkMsg";//delWorkMsg
    /**
     * 更新职业技能
     */
    public static final String UPDATEWORKMSG = "/sisp/iface/resume/updateWorkMsg";//app更新职业技能接口
    /**
     * 更新专业证书奖励
     */
    public static final String updatePrizesMsg = "/sisp/iface/resume/updatePrizesMsg";//app更新专业证书奖励接口
    /**
     * 更新个人简历
     */
    public static final String updateSumMsg = "/sisp/iface/resume/updateSumMsg";//app更新个人简历接口
    /**
     * 修改技能
     */
    public static final String updateSkillMsg = "/sisp/iface/resume/updateSkillMsg";//app修改技能接口
    /**
     * 添加项目经验
     */
    public static final String addProMsg = "/sisp/iface/resume/addProMsg";//app添加项目经验接口
    /**
     * 更新项目经验
     */
    public static final String updateProMsg = "/sisp/iface/resume/updateProMsg";//app更新项目经验接口
    /**
     * 删除项目经验
     */
    public static final String delProMsg = "/sisp/iface/resume/delProMsg";//app删除项目经验接口
    /**
     * 修改工作经验
     */
    public static final String updateExpMsg = "/sisp/iface/resume/updateExpMsg";//app修改工作经验接口
    /**
     * 更新教育记录
     */
    public static final String updateEduMsg = "/sisp/iface/resume/updateEduMsg";//app更新教育记录接口
    /**
     * 添加教育记录
     */
    public static final String addEduMsg = "/sisp/iface/resume/addEduMsg";//app添加教育记录接口
    /**
     * 删除教育记录
     */
    public static final String delEduMsg = "/sisp/iface/resume/delEduMsg";//delEduMsg
    /**
     * 小智问答
     */
    public static final String ANSWERQUESTIONS = "/sisp/iface/intell/answerQuestions";//app小智问答接口
    /**
     * 招聘会列表
     */
    public static final String getJobFairList = "/sisp/iface/fairJob/getJobFairList";
    /**
     * 招聘会详情
     */
    public static final String getFairJobDetail = "/sisp/iface/fairJob/getFairJobDetail";

    /**
     * 所有招聘职位
     */
    public static final String getJobList = "/sisp/iface/fairJob/getJobVOList";

    /****************学职主页room共享地址***************/
    /**
     * 招聘企业列表
     */
    public static final String getJobCoList = "/sisp/iface/fairJob/getJobCoList";
    /**
     * 招聘企业的具体信息
     */
    public static final String getCoDetail = "/sisp/iface/fairJob/getCoDetail";
    /**
     * 招聘企业的岗位列表
     */
    public static final String getCoPosList = "/sisp/iface/fairJob/getCoPosList";
    /**
     * 招聘岗位的具体信息
     */
    public static final String getJobDetail = "/sisp/iface/fairJob/getJobDetail";
    /**
     * 应聘学职
     */
    public static final String applyJob = "/sisp/iface/fairJob/applyJob";
    /**
     * 收藏学职
     */
    public static final String collectJob = "/sisp/iface/fairJob/collectJob";
    /**
     * 已收藏学职
     */
    public static final String getCollectJobList = "/sisp/iface/fairJob/getCollectJobList";
    /**
     * 已应聘学职
     */
    public static final String getApplyJobList = "/sisp/iface/fairJob/getApplyJobList";
    /**
     * 删除收藏
     */
    public static final String delCollectJob = "/sisp/iface/fairJob/delCollectJob";
    /**
     * 获取招聘职位信息接口地址
     */
    public static final String getPositionList = "/sisp/iface/fairJob/getPositionList";
    /**
     * 获取地区
     */
    public static final String getCity = "/sisp/iface/fairJob/getCity";

    /**
     * 获取培训通知列表
     */
    public static final String SELECT_MESSAGE_LIST = "/sisp/iface/train/selectMessageList";

    /**
     * 获取培训详情
     */
    public static final String SELECT_MESSAGE_DETAIL = "/sisp/iface/train/selectMessageDetail";
    /**
     * 培训申请
     */
    public static final String ADDAPPLY = "/sisp/iface/train/addApply";
    /**
     * 选调筛选条件
     */
    public static final String SELECTCONDITION = "/sisp/iface/train/selectCondition";
    /**
     * 搜索选调
     */
    public static final String SELECTAPPLY = "/sisp/iface/train/selectApply";
}
