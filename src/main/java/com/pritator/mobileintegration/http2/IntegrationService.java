package com.pritator.mobileintegration.http2;

import com.pritator.hlj.register.bean.PictureBean;
import com.pritator.hlj.register.bean.param.PictureParam;
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean;
import com.pritator.hlj.register.bean.param.send.AccountCertParam;
import com.pritator.mobileintegration.bean.AccountInfoBean;
import com.pritator.mobileintegration.bean.AccountInfoParam;
import com.pritator.mobileintegration.bean.AllOrgInfoBean;
import com.pritator.mobileintegration.bean.AnswerQuestionsBean;
import com.pritator.mobileintegration.bean.BalanceOfMIAccountBean;
import com.pritator.mobileintegration.bean.BasicInsuredInfoBean;
import com.pritator.mobileintegration.bean.BasicMsgBean;
import com.pritator.mobileintegration.bean.CardProgressBean;
import com.pritator.mobileintegration.bean.CollectionBean;
import com.pritator.mobileintegration.bean.ComparePhotoBean;
import com.pritator.mobileintegration.bean.DeptmentListBean;
import com.pritator.mobileintegration.bean.DoctorScheduleBean;
import com.pritator.mobileintegration.bean.ExceptJobBean;
import com.pritator.mobileintegration.bean.FaceVerificationBean;
import com.pritator.mobileintegration.bean.GetAllHisInfoBean;
import com.pritator.mobileintegration.bean.GetBranchBean;
import com.pritator.mobileintegration.bean.GetCityBean;
import com.pritator.mobileintegration.bean.GetCoDetailBean;
import com.pritator.mobileintegration.bean.GetCoPosListBean;
import com.pritator.mobileintegration.bean.GetDeptmentDetailBean;
import com.pritator.mobileintegration.bean.GetDoctorDetailBean;
import com.pritator.mobileintegration.bean.GetDoctorListBean;
import com.pritator.mobileintegration.bean.GetHisOrderRecordBean;
import com.pritator.mobileintegration.bean.GetHospitalDetailBean;
import com.pritator.mobileintegration.bean.GetIneInfoListBean;
import com.pritator.mobileintegration.bean.GetJobCoListBean;
import com.pritator.mobileintegration.bean.GetJobDetailBean;
import com.pritator.mobileintegration.bean.GetJobFairListBean;
import com.pritator.mobileintegration.bean.GetJobListBean;
import com.pritator.mobileintegration.bean.GetPositionListBean;
import com.pritator.mobileintegration.bean.GetResumeBean;
import com.pritator.mobileintegration.bean.GetToPayListBean;
import com.pritator.mobileintegration.bean.GradesBean;
import com.pritator.mobileintegration.bean.IncureTypeListBean;
import com.pritator.mobileintegration.bean.InsertVerifyResultBean;
import com.pritator.mobileintegration.bean.OpenAlipayBean;
import com.pritator.mobileintegration.bean.QueryCollectInfoBean;
import com.pritator.mobileintegration.bean.SelectConditionBean;
import com.pritator.mobileintegration.bean.SelectMessageDetailBean;
import com.pritator.mobileintegration.bean.SelectMessageListBean;
import com.pritator.mobileintegration.bean.SendCaptchaBean;
import com.pritator.mobileintegration.bean.SignOnResultBean;
import com.pritator.mobileintegration.bean.TreatPersonInfoBean;
import com.pritator.mobileintegration.bean.VerifyRecordBean;
import com.pritator.mobileintegration.bean.param.BaseParam;
import com.pritator.mobileintegration.param.AddApplyParam;
import com.pritator.mobileintegration.param.AnswerQuestionsParam;
import com.pritator.mobileintegration.param.CheckAccountPwdParam;
import com.pritator.mobileintegration.param.ClinicAppointsParam;
import com.pritator.mobileintegration.param.ComparePhotoParam;
import com.pritator.mobileintegration.param.CreateFlowNumParam;
import com.pritator.mobileintegration.param.CreateWorkParam;
import com.pritator.mobileintegration.param.FaceCollectionParam;
import com.pritator.mobileintegration.param.FaceVerificationParam;
import com.pritator.mobileintegration.param.FeedbackParam;
import com.pritator.mobileintegration.param.GetAreaParam;
import com.pritator.mobileintegration.param.GetBranchParam;
import com.pritator.mobileintegration.param.GetIneInfoListParam;
import com.pritator.mobileintegration.param.GetJobListParam;
import com.pritator.mobileintegration.param.GetPositionListParam;
import com.pritator.mobileintegration.param.GetToPayListParam;
import com.pritator.mobileintegration.param.GetVerifyRecordParam;
import com.pritator.mobileintegration.param.HangingParam;
import com.pritator.mobileintegration.param.HisOrderRecordParam;
import com.pritator.mobileintegration.param.HospitalParam;
import com.pritator.mobileintegration.param.IncureTypeListParam;
import com.pritator.mobileintegration.param.JobFairParam;
import com.pritator.mobileintegration.param.JobFairParamList;
import com.pritator.mobileintegration.param.OpenAlipayParam;
import com.pritator.mobileintegration.param.PrepareWorkParam;
import com.pritator.mobileintegration.param.RecordsBean;
import com.pritator.mobileintegration.param.SaveAccountInfoParam;
import com.pritator.mobileintegration.param.SelectMessageDetailParam;
import com.pritator.mobileintegration.param.SelectMessageListParam;
import com.pritator.mobileintegration.param.SendCaptchaParam;
import com.pritator.mobileintegration.param.SignOnParam;
import com.pritator.mobileintegration.param.UpdateBasicMsgParam;
import com.pritator.mobileintegration.param.UpdateIneInfoParam;
import com.pritator.mobileintegration.param.UpdateWorkMsgParam;
import com.pritator.mobileintegration.param.VoiceCollectionParam;
import com.pritator.mobileintegration.param.VoicePrintVerificationParam;
import com.pritator.tsb.network.bean.ReplyListResultBean;
import com.pritator.mobileintegration.bean.param.IdNameParam;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IntegrationService {

    /**
     * 用户登录
     *
     * @param param 账号名 password 密码 phone 手机号 loginName 登录名 name 用户名 credentialsNo 身份证号 jobNum 工号
     * @return 0表示成功, -1表示系统异常, -16表示登陆名为空, -17表示密码为空
     */
    @POST("/sisp/iface/user/checkLogin")
    Observable<SignOnResultBean> signOn(@Body SignOnParam param);

    /**
     * 发送验证码
     *
     * @param param phone,有值时，则校验条件为idCardNo与phone是否唯一对应
     *              paramType,0人力资源 1失业 2手机绑定
     * @return result数据 {expiryTime：剩余时间（分钟）}（空代表失败）
     * @return 0 有值，说明该用户名在人力资源库中存在，可以使用注册联系电话作为重置密码的发送短信的目标，参数中不带手机号，否则，仅提示验证码发送失败。原有规则中增加一条即可。
     * @return -2发送状态为0
     * @return -104参数为空，在paramType有值时仅提示发送失败
     * @return -205paramType不为0且手机号码不存在
     * @return -206无缴费记录-207补缴金额-208补缴金额<0
     */
    @POST("/sisp/iface/account/sendCaptcha")
    Observable<ReplyBaseResultBean<SendCaptchaBean>> sendCaptcha(@Query("token") String token, @Body SendCaptchaParam param);

    /**
     * 校验验证码是否正确
     *
     * @param param captcha,idCardNo,zxhm,loginName
     * @result 0校验成功,必须返回ture才能跳转
     * @result -207用户名为空-208证件号码为空（如果证件号码不存在数据库中，首先执行的是查询是否有缴费记录，如果无记录则会提示-206）-202验证码为空
     * @result -205该手机号码与身份证号不一致
     */
    @POST("/sisp/iface/account/checkCaptcha")
    Observable<ReplyBaseResultBean> checkCaptcha(@Query("token") String token, @Body SendCaptchaParam param);

    /**
     * saveAccountInfo
     * 注册：105验证码不存在-106验证码错误-107验证码超时
     *
     * @param param loginName,password,name,phone,sex,rememberFlag,platformName
     */
    @POST("/sisp/iface/account/saveAccountInfo")
    Observable<ReplyBaseResultBean> saveAccountInfo(@Query("token") String token, @Body SaveAccountInfoParam param);

    /**
     * 密码校验
     *
     * @param param loginName,password
     * @return res=ture执行成功，false失败
     * @return 102 密码错误
     * @return 103 账号被锁定
     */
    @POST("/sisp/iface/account/checkAccountPwd")
    Observable<ReplyBaseResultBean> checkAccountPwd(@Query("token") String token, @Query("channelcode") String channelcode, @Body CheckAccountPwdParam param);

    /**
     * 重置密码,重置成功需要重新登陆
     *
     * @param param loginName,phone,password,confirmPwd
     * @return 0重置成功-1系统异常-100登录名为空-103账号已锁定-110密码为空-111确认密码为空-112密码不一致
     */
    @POST("/sisp/iface/account/resetAccountPwd")
    Observable<ReplyBaseResultBean> resetAccountPwd(@Query("token") String token, @Query("channelcode") String channelcode, @Body CheckAccountPwdParam param);

    /**
     * 比对当前登陆名的身份证和姓名的是否与人脸识别及身份证比对通过的一致
     *
     * @param param loginName,idCardNo,realName
     * @return 0成功-119没有查询到人脸识别比对记录-120身份证不匹配-121登陆名不存在
     */
    @POST("/sisp/iface/account/getAccountInfo")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<AccountInfoBean>>>> getAccountInfo(@Query("token") String token, @Query("channelcode") String channelcode, @Body AccountInfoParam param);


    /**
     * 设置职位意向
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/ine/prepareWork")
    Observable<ReplyBaseResultBean> prepareWork(@Query("token") String token, @Body PrepareWorkParam param);

    /**
     * 根据个人和职位id查询志愿
     * {"ineId":"IF0TLPD5614FG8PDP00E2","postionId":"IFPS123456789"}
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/ine/getIneInfo")
    Observable<ReplyBaseResultBean<GetIneInfoListBean>> getIneInfo(@Query("token") String token, @Body PrepareWorkParam param);

    /**
     * 更新志愿
     * "ineId":"IF0TLPD5614FG8PDP00E2"
     * "postionId":"IFPS123456789"
     * "lable": "服务员"（标签）
     * "jobRemark": "餐厅要求"
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/ine/updateIneInfo")
    Observable<ReplyBaseResultBean> updateIneInfo(@Query("token") String token, @Body UpdateIneInfoParam param);

    /**
     * 删除志愿（个人取消应聘）
     * {ineId: "",
     * positionId: ""}
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/ine/delPersonalRecord")
    Observable<ReplyBaseResultBean> delPersonalRecord(@Query("token") String token, @Body PrepareWorkParam param);

    /**
     * 查询某个职位已配置的问题和所有问题 positionId
     *
     * @param param
     * @return 职位信息和问题列表
     */
    @POST("/sisp/iface/intell/answerQuestions")
    Observable<ReplyBaseResultBean<AnswerQuestionsBean>> answerQuestions(@Query("token") String token, @Query("channelcode") String channelcode, @Body AnswerQuestionsParam param);

    /**
     * 新增申请
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/train/addApply")
    Observable<ReplyBaseResultBean> addApply(@Query("token") String token, @Query("channelcode") String channelcode, @Body AddApplyParam param);

    /**
     * 查询性别
     *
     * @param param idCardNo,zxhm
     * @return 0成功-105用户ID为空-106人员类型为空103短信平台连接异常
     */
    @POST("/sisp/iface/sssmbus/getAllOrgInfo")
    Observable<ReplyBaseResultBean<List<AllOrgInfoBean>>> getAllOrgInfo(@Query("token") String token, @Body SendCaptchaParam param);

    /**
     * Paged list of messages for the current person. The request shape and the nested
     * ReplyListResultBean<List<SelectMessageListBean>> result are the same as selectApply below,
     * so the same list parsing and paging code can serve both. Both calls send token and
     * channelcode as query parameters.
     */
    @POST("/sisp/iface/train/selectMessageList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<SelectMessageListBean>>>> selectMessageList(@Query("token") String token, @Query("channelcode") String channelcode, @Body SelectMessageListParam param);

    /**
     * Uses the same parameter and result types as selectMessageList, so a change to
     * SelectMessageListParam or SelectMessageListBean affects both calls at once. Only the server
     * path differs between them.
     */
    @POST("/sisp/iface/train/selectApply")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<SelectMessageListBean>>>> selectApply(@Query("token") String token, @Query("channelcode") String channelcode, @Body SelectMessageListParam param);

    /**
     * 查询申请详情
     *
     * @param param "idCardNo": "",
     *              "applyNo": "",
     *              "applyType": 0,
     *              "zxhm": ""
     * @return 0成功
     * -100姓名为空
     * -101身份证号必须用拍照
     * -102用户类型为空
     * -103申请编号为空
     * -104申请类别为空
     * （页面传过来的所有参数和申请信息的相关数据进行匹配，有一个不同则报错如下内容）
     * -105申请数据不存在或与当前人信息不符合
     * （页面传过来的所有参数和申请信息的相关数据进行匹配，有一个不同则报错如下内容）
     * -106申请时人员类别与当前查询人员类别不一致
     * （页面传过来的所有参数和申请信息的相关数据进行匹配，有一个不同则报错如下内容）
     * -107申请人姓名与当前姓名不符
     * （页面传过来的所有参数和申请信息的相关数据进行匹配，有一个不同则报错如下内容）
     * -108申请人身份证号与当前登录身份不一致
     * （页面传过来的所有参数和申请信息的相关数据进行匹配，有一个不同则报错如下内容）
     * -109申请时中信号码与当前中信号码不一致
     * -110补贴发放表中包含申领人姓名
     * -111补贴发放表不包含申领人姓名且为申领失业补助申请信息
     * -112申请时生成返回码失败
     * -113申请日期为空
     * -114申请数据为空
     * -115申请数据存在或已经包含有录用回复
     * -116缴费信息关联变更操作异常
     * -1 系统异常
     */
    @POST("/sisp/iface/train/selectMessageDetail")
    Observable<ReplyBaseResultBean<SelectMessageDetailBean>> selectMessageDetail(@Query("token") String token, @Query("channelcode") String channelcode, @Body SelectMessageDetailParam param);

    /**
     * 获取失业认定人员信息
     *
     * @param param idCardNo,zxhm
     * @return 0成功
     */
    @POST("/sisp/iface/train/selectCondition")
    Observable<ReplyBaseResultBean<SelectConditionBean>> selectCondition(@Query("token") String token, @Query("channelcode") String channelcode, @Body FaceVerificationParam param);

    /**
     * 比对照片相似度
     *
     * @param param 比对图像(底库图像,WSQ格式,base64编码)
     *              probe 比对图像(探测图像,WSQ格式,base64编码)
     *              captureSubmitBean base64Img 采集的照片
     *              type  （采集类型，1：正面人像，2：背面人像，3：指纹，4：声纹）
     *              orderNo  (工单号,)
     *              channelCode (渠道,TSB:渠道,INT:接口)
     *              captureTime (采集时间,时间字符串，格式yyyy-MM-dd HH:mm:ss)
     *              idCardNo (业务相关的身份证号,网上经办必填,柜台经办不填)
     *              customerCode (渠道编码)
     * @return 比对结果
     */
    @POST("/sisp/iface/comm/comparePhoto")
    Observable<ReplyBaseResultBean<ComparePhotoBean>> comparePhoto(@Query("token") String token, @Query("channelcode") String channelcode, @Body ComparePhotoParam param);

    /**
     * 界面拍照采样调取获取照片比对结果
     *
     * @param param idCardNo,customerCode(渠道编码),
     *              type(采集类型，1：正面人像，2：背面人像，3：指纹，4：声纹),
     *              orderNo(工单),channelCode(渠道 TSB IN),
     *              faceTemplate(人脸模板的base64),
     *              captureTime(采集时间)
     * @return 对应接口 /sisp/iface/comm/comparePhoto
     */
    @POST("/sisp/iface/face/faceVerification")
    Observable<ReplyBaseResultBean<FaceVerificationBean>> faceVerification(@Query("token") String token, @Query("channelcode") String channelcode, @Body FaceVerificationParam param);

    /**
     * 保存比对结果
     *
     * @param param 同获取比对参数同
     * @return
     */
    @POST("/sisp/iface/treatment/saveVerifyResult")
    Observable<ReplyBaseResultBean> saveVerifyResult(@Query("token") String token, @Query("channelcode") String channelcode, @Body FaceVerificationParam param);

    /**
     * 申领是否允许
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/treatment/isVerification")
    Observable<ReplyBaseResultBean> isVerification(@Query("token") String token, @Query("channelcode") String channelcode, @Body FaceVerificationParam param);

    /**
     * 获取采集信息（待办）
     *
     * @param param idcardno ,name
     * @return
     */
    @POST("/sisp/iface/treatment/getCollection")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<CollectionBean>>>> getCollection(@Query("token") String token, @Query("channelcode") String channelcode, @Body IdNameParam param);

    /**
     * 查询处理信息
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/treatment/queryCollectInfo")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<QueryCollectInfoBean>>>> queryCollectInfo(@Query("token") String token, @Query("channelcode") String channelcode, @Body FaceVerificationParam param);

    /**
     * 获取当候选待核验的人员信息（已筛选）
     *
     * @param param 身份证号 idcardno ,姓名  name
     * @return
     */
    @POST("/sisp/iface/treatment/getTreatPersonInfo")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<TreatPersonInfoBean>>>> getTreatPersonInfo(@Query("token") String token, @Query("channelcode") String channelcode, @Body IdNameParam param);

    /**
     * 记录核验信息(待办)
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/treatment/insertVerifyResult")
    Observable<ReplyBaseResultBean<InsertVerifyResultBean>> insertVerifyResult(@Query("token") String token, @Body SendCaptchaParam param);

    /**
     * 记录核验信息
     *
     * @param param deptType 采集单位ID
     * @return
     */
    @POST("/sisp/iface/treatment/getVerifyRecord")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<VerifyRecordBean>>>> getVerifyRecord(@Query("token") String token, @Query("channelcode") String channelcode, @Body GetVerifyRecordParam param);

    /**
     * 获取缓存岗位列表 职位列表，分页获取
     *
     * @return
     */
    @POST("/sisp/iface/ine/getPositionList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetPositionListBean>>>> getPositionList(@Query("token") String token, @Body GetPositionListParam param);

    /**
     * 根据坐标获取当前城市
     *
     * @return
     */
    @POST("/sisp/iface/fairJob/getCity")
    Observable<ReplyBaseResultBean<GetCityBean>> getCity(@Query("token") String token, @Body BaseParam param);

    /**
     * 获取本年招聘会列表
     *
     * @return
     */
    @POST("/sisp/iface/fairJob/getJobFairList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetJobFairListBean>>>> getJobFairList(@Query("token") String token, @Body GetJobListParam param);

    /**
     * Area lookup under the "ine" path, not the "fairJob" path. Its result reuses
     * GetPositionListBean inside the paged ReplyListResultBean wrapper, the same type returned by
     * getPositionList and getJobFairPositionList, so a field change in that bean affects all three
     * calls. Unlike many calls here it sends only the token, with no channelcode.
     */
    @POST("/sisp/iface/ine/getArea")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetPositionListBean>>>> getArea(@Query("token") String token, @Body GetAreaParam param);

    /**
     * 根据职位ID获取职位详情
     * positionId
     *
     * @return positionLogo 职位图标
     * channelName  渠道名称
     * postName  职位名称
     * industryName 行业名称
     * afterPayNO 报名人数
     * coCode  渠道编码
     * salaryName  薪资待遇
     * postId   职位ID
     * industryFirst  行业编码
     * postExp   职位要求
     * postARequires职位要求
     * region 地区
     */
    @POST("/sisp/iface/fairJob/getJobDetail")
    Observable<ReplyBaseResultBean<GetJobDetailBean>> getJobDetail(@Query("token") String token, @Body JobFairParam param);

    /**
     * 应聘职位
     * 登陆成功后返回的登陆名
     *
     * @return
     */
    @POST("/sisp/iface/fairJob/applyJob")
    Observable<ReplyBaseResultBean> applyJob(@Query("token") String token, @Body UpdateWorkMsgParam param);

    /**
     * 收藏职位
     *
     * @return
     */
    @POST("/sisp/iface/fairJob/collectJob")
    Observable<ReplyBaseResultBean> collectJob(@Query("token") String token, @Body JobFairParam param);


    /**
     * 取消收藏职位 positionId
     *
     * @return
     */
    @POST("/sisp/iface/fairJob/delCollectJob")
    Observable<ReplyBaseResultBean> delCollectJob(@Query("token") String token, @Body JobFairParam param);

    /**
     * 查询收藏职位 loginName
     *
     * @return positionLogo 职位图标
     * channelName  渠道名称
     * postName  职位名称
     * industryName 行业名称
     * afterPayNO 报名人数
     * coCode  渠道编码
     * salaryName  薪资待遇
     * postId   职位ID
     * industryFirst  行业编码
     * postExp   职位要求
     * postARequires职位要求
     * region 地区
     */
    @POST("/sisp/iface/fairJob/getCollectJobList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetJobListBean>>>> getCollectJobList(@Query("token") String token, @Body GetJobListParam param);

    /**
     * 查询应聘职位 loginName
     *
     * @return positionLogo 职位图标
     * channelName  渠道名称
     * postName  职位名称
     * industryName 行业名称
     * afterPayNO 报名人数
     * coCode  渠道编码
     * salaryName  薪资待遇
     * postId   职位ID
     * industryFirst  行业编码
     * postExp   职位要求
     * postARequires职位要求
     * region 地区
     */
    @POST("/sisp/iface/fairJob/getApplyJobList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetJobListBean>>>> getApplyJobList(@Query("token") String token, @Body GetJobListParam param);


    /**
     * 获取简历信息
     *
     * @return
     */
    @POST("/sisp/iface/resume/getResume")
    Observable<ReplyBaseResultBean<GetResumeBean>> getResume(@Query("token") String token, @Body CreateWorkParam param);

    /**
     * 获取投简历信息
     *
     * @return
     */
    @POST("/sisp/iface/resume/updateBasicMsg")
    Observable<ReplyBaseResultBean> updateBasicMsg(@Query("token") String token, @Body UpdateBasicMsgParam param);


    /**
     * 获取应聘人员的工作信息
     * "idCardNo": "",
     * "name": ""
     */
    @POST("/sisp/iface/resume/getWorkMsg")
    Observable<ReplyBaseResultBean<UpdateWorkMsgParam>> getWorkMsg(@Query("token") String token, @Body UpdateBasicMsgParam param);

    /**
     * 获取招聘会职位列表
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/fairJob/getPositionList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetPositionListBean>>>> getJobFairPositionList(@Query("token") String token, @Body GetPositionListParam param);

    /**
     * 获取招聘会已配置职位列表
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/fairJob/getJobVOList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetJobListBean>>>> getJobList(@Query("token") String token, @Body GetJobListParam param);

    /**
     * 分页获取渠道列表
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/fairJob/getCoPosList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetCoPosListBean>>>> getCoPosList(@Query("token") String token, @Body GetJobListParam param);

    /**
     * 获取渠道详情
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/fairJob/getCoDetail")
    Observable<ReplyBaseResultBean<GetCoDetailBean>> getCoDetail(@Query("token") String token, @Body JobFairParam param);

    /**
     * 分页获取渠道开启的询问
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/fairJob/getJobCoList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetJobCoListBean>>>> getJobCoList(@Query("token") String token, @Body JobFairParamList param);

    /**
     * 保存工作经历 loginName
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/addWorkMsg")
    Observable<ReplyBaseResultBean> addworkMsg(@Query("token") String token, @Body UpdateWorkMsgParam param);

    /**
     * 更新工作经历 ID
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/updateWorkMsg")
    Observable<ReplyBaseResultBean> updateWorkMsg(@Query("token") String token, @Body UpdateWorkMsgParam param);

    /**
     * 删除工作经历 ID
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/delWorkMsg")
    Observable<ReplyBaseResultBean> delWorkMsg(@Query("token") String token, @Body UpdateWorkMsgParam param);


    /**
     * 添加教育经历 loginName
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/addEduMsg")
    Observable<ReplyBaseResultBean> addEduMsg(@Query("token") String token, @Body UpdateWorkMsgParam param);

    /**
     * 更新教育经历 ID
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/updateEduMsg")
    Observable<ReplyBaseResultBean> updateEduMsg(@Query("token") String token, @Body UpdateWorkMsgParam param);

    /**
     * 删除教育经历 ID
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/delEduMsg")
    Observable<ReplyBaseResultBean> delEduMsg(@Query("token") String token, @Body UpdateWorkMsgParam param);

    /**
     * 添加期望职业 loginName
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/updateExpMsg")
    Observable<ReplyBaseResultBean> updateExpMsg(@Query("token") String token, @Body ExceptJobBean param);

    /**
     * 添加个人技能 loginName
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/updateSkillMsg")
    Observable<ReplyBaseResultBean> updateSkillMsg(@Query("token") String token, @Body BasicMsgBean param);

    /**
     * 更新获奖信息
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/updatePrizesMsg")
    Observable<ReplyBaseResultBean> updatePrizesMsg(@Query("token") String token, @Body BasicMsgBean param);

    /**
     * 添加项目介绍
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/addProMsg")
    Observable<ReplyBaseResultBean> addProMsg(@Query("token") String token, @Body UpdateWorkMsgParam param);

    /**
     * 更新项目介绍
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/updateProMsg")
    Observable<ReplyBaseResultBean> updateProMsg(@Query("token") String token, @Body UpdateWorkMsgParam param);

    /**
     * 删除项目介绍
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/delProMsg")
    Observable<ReplyBaseResultBean> delProMsg(@Query("token") String token, @Body UpdateWorkMsgParam param);

    /**
     * 自我介绍 loginName updateSumMsg更新个人简介 delSumMsg
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/resume/updateSumMsg")
    Observable<ReplyBaseResultBean> updateSumMsg(@Query("token") String token, @Body BasicMsgBean param);

    /**
     * 个人志愿列表 ineId
     *
     * @return positionLogo 职位图标
     * channelName  渠道名称
     * postName  职位名称
     * industryName 行业名称
     * afterPayNO 报名人数
     * coCode  渠道编码
     * salaryName  薪资待遇
     * postId   职位ID
     * industryFirst  行业编码
     * postExp   职位要求
     * postARequires职位要求
     * region 地区
     */
    @POST("/sisp/iface/ine/getPersonalList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetIneInfoListBean>>>> getPersonalList(@Query("token") String token, @Body GetIneInfoListParam param);

    /**
     * 我的简历操作
     * 个人预约记录列表
     * ineId             ineId个人志愿列表 loginName 登录名
     *
     * @return name 名字,
     * sex     性别,
     * resumeId 简历ID ineId,
     * nation     民族,
     * resumeStart 简历状态  resumePhoto 照片
     * height     身高,
     * remark     备注,
     * region     地区
     */
    @POST("/sisp/iface/ine/getPersonalRecordList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetIneInfoListBean>>>> getPersonalRecordList(@Query("token") String token, @Body GetIneInfoListParam param);

    /**
     * 我的简历操作
     * 个人预约记录列表 loginName
     *
     * @return 0成功
     * -1 系统异常
     */
    @POST("/sisp/iface/ine/getIneInfoList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetIneInfoListBean>>>> getIneInfoList(@Query("token") String token, @Body GetIneInfoListParam param);

    /**
     * 创建简历
     * 个人预约记录列表 loginName
     *
     * @return 0成功
     * -1 系统异常
     */
    @POST("/sisp/iface/ine/createWork")
    Observable<ReplyBaseResultBean> createWork(@Query("token") String token, @Body CreateWorkParam param);

    /**
     * 编辑简历
     * 个人预约记录列表 loginName
     *
     * @return 0成功
     * -1 系统异常
     */
    @POST("/sisp/iface/ine/editIneInfo")
    Observable<ReplyBaseResultBean> editIneInfo(@Query("token") String token, @Body CreateWorkParam param);

    /**
     * 删除简历
     * 个人预约记录列表 ID
     *
     * @return 0成功
     * -1 系统异常
     */
    @POST("/sisp/iface/ine/deleteWork")
    Observable<ReplyBaseResultBean> deleteWork(@Query("token") String token, @Body UpdateWorkMsgParam param);

    /**
     * 获取待缴费列表
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/sbjf/getToPayList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetToPayListBean<List<GradesBean>>>>>> getToPayList(@Query("token") String token, @Query("channelcode") String channelcode, @Body GetToPayListParam param);

    /**
     * 获取招聘会其它字段查询
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/fairJob/getFairJobDetail")
    Observable<ReplyBaseResultBean<GetJobDetailBean>> getFairJobDetail(@Query("token") String token, @Body JobFairParam param);

    /**
     * 批量创建待缴费数据
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/sbjf/createFlowNum")
    Observable<ReplyBaseResultBean> createFlowNum(@Query("token") String token, @Query("channelcode") String channelcode, @Body CreateFlowNumParam<RecordsBean> param);

    /**
     * 提交意见
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/sbjf/feedback")
    Observable<ReplyBaseResultBean> feedback(@Query("token") String token, @Query("channelcode") String channelcode, @Body FeedbackParam param);

    /**
     * 人脸识别人脸采集接口 采集到的关键照片 处理后的人脸模板数据、 orderNo 流水号，支持重复调用，以最后的采集数据为准
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/face/faceCollection")
    Observable<ReplyBaseResultBean> faceCollection(@Query("token") String token, @Query("channelcode") String channelcode, @Body FaceCollectionParam param);

    /**
     * 活体检测结果上报 活体结果
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/face/uploadLiveDetectResult")
    Observable<ReplyBaseResultBean> uploadLiveDetectResult(@Query("token") String token, @Query("channelcode") String channelcode, @Body FaceVerificationParam param);

    /**
     * 声纹采集接口
     * 合成语音数据
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/voice/voiceCollection")
    Observable<ReplyBaseResultBean> voiceCollection(@Query("token") String token, @Body VoiceCollectionParam param);

    /**
     * 声纹核验接口
     * 合成语音数据,返回状态码
     * 0成功 1111失败  2222无录音因子生成录音文件
     * inputPath 路径
     *
     * @param param
     * @return
     */
    @POST("/sisp/iface/voice/voicePrintVerification")
    Observable<ReplyBaseResultBean> voicePrintVerification(@Query("token") String token, @Body VoicePrintVerificationParam param);

    /**
     * 用户绑定查询
     * idCardNo
     *
     * @param param
     * @return
     * -1系统异常
     * -100参数为空
     */
    @POST("/sisp/adapter/alipay/openAlipay")
    Observable<ReplyBaseResultBean<OpenAlipayBean>> openAlipay(@Query("token") String token, @Query("channelcode") String channelcode, @Body OpenAlipayParam param);

    /**
     * 缴费平台
     * idCardNo
     *
     * @param urlStr
     * @param param
     * @return
     */
    @POST("{url}")
    Observable<SignOnResultBean> signOn(@Path("url") String urlStr, @Body SignOnParam param);

    /**
     * 获取公积金缴费详情
     *
     * @param urlStr
     * @param token
     * @param businessNumber
     * @param json
     * @return
     */
    @POST("{url}")
    Observable<ResponseBody> getInforPost(@Path("url") String urlStr, @Query("token") String token, @Query("channelcode") String businessNumber, @Body RequestBody json);

    /**
     * 缴费平台
     * idCardNo
     *
     * @param param
     * @return
     */
    @POST("/sbcx/distribute/modelset/call/1_0")
    Observable<ResponseBody> getInforPost(@Body RequestBody param);

    /**
     * 获取一般信息
     *
     * @param url
     * @return
     */
    @GET("{url}")
    Observable<ResponseBody> getInforGet(@Path("url") String url);

    /**
     * 获取社保账户余额
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/rest/getBalanceOfMIAccount")
    Observable<ReplyBaseResultBean<BalanceOfMIAccountBean>> getBalanceOfMIAccount(@Query("token") String token, @Query("channelcode") String channelcode, @Body IdNameParam param);

    /**
     * 获取基本参保信息
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/rest/getBasicInsuredInfo")
    Observable<ReplyBaseResultBean<BasicInsuredInfoBean>> getBasicInsuredInfo(@Query("token") String token, @Query("channelcode") String channelcode, @Body IdNameParam param);

    /**
     * 查询人社卡状态及补办进度
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/card/getCardProgress")
    Observable<ReplyBaseResultBean<CardProgressBean>> getCardProgress(@Query("token") String token, @Query("channelcode") String channelcode, @Body IdNameParam param);

    /**
     * 挂失/冻结
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/card/setLoss")
    Observable<ReplyBaseResultBean> setLoss(@Query("token") String token, @Query("channelcode") String channelcode, @Body IdNameParam param);

    /**
     * 恢复挂失/解冻
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/card/setHanging")
    Observable<ReplyBaseResultBean> setHanging(@Query("token") String token, @Query("channelcode") String channelcode, @Body HangingParam param);

    /**
     * 我的功能列表
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/his/getAllHisInfo")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetAllHisInfoBean>>>> getAllHisInfo(@Query("token") String token, @Query("channelcode") String channelcode, @Body GetToPayListParam param);

    /**
     * 取消预约
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/his/cancelHisOrder")
    Observable<ReplyBaseResultBean> cancelHisOrder(@Query("token") String token, @Query("channelcode") String channelcode, @Body HisOrderRecordParam param);

    /**
     * 预约挂号
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/his/clinicAppoints")
    Observable<ReplyBaseResultBean> clinicAppoints(@Query("token") String token, @Query("channelcode") String channelcode, @Body ClinicAppointsParam param);

    /**
     * 查询已预约
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/his/getHisOrderRecord")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetHisOrderRecordBean>>>> getHisOrderRecord(@Query("token") String token, @Query("channelcode") String channelcode, @Body HisOrderRecordParam param);

    /**
     * 查询科室列表
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/his/getDeptmentList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<DeptmentListBean>>>> getDeptmentList(@Query("token") String token, @Query("channelcode") String channelcode, @Body HospitalParam param);

    /**
     * 查询医生出诊时间表
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/his/getDoctorSchedule")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<DoctorScheduleBean>>>> getDoctorSchedule(@Query("token") String token, @Query("channelcode") String channelcode, @Body HospitalParam param);

    /**
     * 查询科室详情
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/his/getDeptmentDetail")
    Observable<ReplyBaseResultBean<GetDeptmentDetailBean>> getDeptmentDetail(@Query("token") String token, @Query("channelcode") String channelcode, @Body HospitalParam param);

    /**
     * 查询医院详情
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/his/getHospitalDetail")
    Observable<ReplyBaseResultBean<GetHospitalDetailBean>> getHospitalDetail(@Query("token") String token, @Query("channelcode") String channelcode, @Body HospitalParam param);

    /**
     * 查询医生列表
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/his/getDoctorList")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetDoctorListBean>>>> getDoctorList(@Query("token") String token, @Query("channelcode") String channelcode, @Body HospitalParam param);

    /**
     * 查询医生详情
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/his/getDoctorDetail")
    Observable<ReplyBaseResultBean<GetDoctorDetailBean>> getDoctorDetail(@Query("token") String token, @Query("channelcode") String channelcode, @Body HospitalParam param);

    /**
     * 参数联动
     *
     * @param token
     * @param param
     * @return
     */
    @POST("/sisp/iface/rest/getUserCBInfoForApp")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<IncureTypeListBean>>>> getIncureTypeList(@Query("token") String token, @Body IncureTypeListParam param);

    /**
     * 反馈与投诉-提交图片
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/applycard-service/common/uploadPicture")
    Observable<ReplyBaseResultBean<PictureBean>> uploadPicture(@Query("token") String token, @Query("channelcode") String channelcode, @Body PictureParam param);

    /**
     * 根据图片名称获取图片
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/comm/getPicture")
    Observable<ReplyBaseResultBean<PictureBean>> getPicture(@Query("token") String token, @Query("channelcode") String channelcode, @Body PictureParam param);

    /**
     * 获取支付方式
     *
     * @param token
     * @param channelcode
     * @param param
     * @return
     */
    @POST("/sisp/iface/comm/getBranch")
    Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetBranchBean>>>> getBranch(@Query("token") String token, @Query("channelcode") String channelcode, @Body GetBranchParam param);

    /**
     * 随机问题列表
     *
     * @param token
     * @param param
     * @return
     */
    @POST("/sisp/iface/account/appAccountCert")
    Observable<ReplyBaseResultBean<PictureBean>> appAccountCert(@Query("token") String token, @Body AccountCertParam param);

}
