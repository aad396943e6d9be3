/*
 * Wraps each remote call of the Retrofit-built IntegrationService in a void method that takes a
 * request parameter and an RxJava Subscriber. One eagerly created instance builds the service
 * proxy once. Each wrapper asks that proxy for an Observable, usually passing the token read from
 * JinLinApp.Companion at call time. It then hands the Observable and the subscriber to toSubscribe
 * on the object returned by getRetrofitAPI. Replies and errors reach callers only through the
 * subscriber, and the class itself imposes no call order beyond getInstance.
 */
package com.pritator.mobileintegration.http2;

import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.register.bean.PictureBean;
import com.pritator.hlj.register.bean.param.PictureParam;
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean;
import com.pritator.hlj.register.bean.param.send.AccountCertParam;
import com.pritator.hlj.register.util.extension.FunctionsKt;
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

import rx.Observable;
import rx.Subscriber;

/**
 * 网络请求
 */

public class IntegrationRequestImpl {
    /**
     * Created during class initialization, which the JVM runs once. The constructor, and with it
     * init, therefore runs a single time when this class is first used, and init reads
     * JinLinApp.Companion at that moment.
     */
    private static IntegrationRequestImpl deviceInstance = new IntegrationRequestImpl();
    /**
     * Assigned only by init, which only the constructor calls, so every wrapper below shares this
     * one proxy for the lifetime of the process.
     */
    private IntegrationService deviceService;


    /**
     * Private, so deviceInstance stays the only instance and getInstance is the only way to reach
     * the wrappers.
     */
    private IntegrationRequestImpl() {
        init();
    }

    /**
     * Returns the same object on every call. No locking is needed because the field was set during
     * class initialization, which the JVM makes visible to all threads.
     */
    public static IntegrationRequestImpl getInstance() {
        return deviceInstance;
    }

    private void init() {
        // Retrofit's create builds a dynamic proxy whose methods turn their arguments into HTTP
        // requests. Because it is built once here, the base URL, converters and call adapters are
        // whatever getRetrofit held at first use; later changes to that Retrofit object do not
        // reach this proxy.
        deviceService = FunctionsKt.getRetrofit(JinLinApp.Companion).create(IntegrationService.class);
    }


    //登录
    public void signOn(String tokenId, SignOnParam param, Subscriber<SignOnResultBean> subscriber) {
        // This overload sends the token the caller passes instead of the stored one, so the token
        // may differ from what JinLinApp.Companion holds. The reply type is SignOnResultBean
        // itself, not wrapped in ReplyBaseResultBean.
        Observable<SignOnResultBean> observable = deviceService.signOn(tokenId, param);
        // Retrofit's RxJava Observables send their request only when subscribed, and this call
        // hands both objects to toSubscribe. Because the method returns void, the subscriber is
        // the caller's only channel for the result or the error.
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //登录
    public void signOn(SignOnParam param, Subscriber<SignOnResultBean> subscriber) {
        // Passes only the parameter, so no token and no App literal go to the service. getInforGet
        // is the only other wrapper that passes no token.
        Observable<SignOnResultBean> observable = deviceService.signOn(param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }


    //获取用户信息
    public void getAccountInfo(AccountInfoParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<AccountInfoBean>>>> subscriber) {
        // The token is read at each call, so a token replaced after sign-on is used by the next
        // request without rebuilding the service. The reply nests a ReplyListResultBean around a
        // List of AccountInfoBean, so the subscriber unwraps two layers to reach the rows.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<AccountInfoBean>>>> observable = deviceService.getAccountInfo(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //更新用户信息
    public void saveAccountInfo(SaveAccountInfoParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Sends the token but not the App literal. The bare ReplyBaseResultBean reply carries no
        // typed payload, so the subscriber can only read the envelope itself.
        Observable<ReplyBaseResultBean> observable = deviceService.saveAccountInfo(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }


    //获取短信验证码
    public void sendCaptcha(SendCaptchaParam param, Subscriber<ReplyBaseResultBean<SendCaptchaBean>> subscriber) {
        // Shares SendCaptchaParam with checkCaptcha, insertVerifyResult and getAllOrgInfo, so
        // fields one of these calls needs are also present on the others.
        Observable<ReplyBaseResultBean<SendCaptchaBean>> observable = deviceService.sendCaptcha(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //校验短信验证码
    public void checkCaptcha(SendCaptchaParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Reuses the same SendCaptchaParam type as sendCaptcha. The subscriber gets only the
        // untyped envelope, so any pass or fail outcome must be read from ReplyBaseResultBean's
        // own fields.
        Observable<ReplyBaseResultBean> observable = deviceService.checkCaptcha(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //我的享受待遇
    public void getTreatPersonInfo(IdNameParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<TreatPersonInfoBean>>>> subscriber) {
        // Takes IdNameParam, the same type as getCollection, getCardProgress, getBasicInsuredInfo,
        // setLoss and getBalanceOfMIAccount. One filled instance can serve any of these calls.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<TreatPersonInfoBean>>>> observable = deviceService.getTreatPersonInfo(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //获取图片
    public void getPicture(PictureParam param, Subscriber<ReplyBaseResultBean<PictureBean>> subscriber) {
        // Same request and reply types as uploadPicture; which remote endpoint is called depends
        // only on the service method chosen here.
        Observable<ReplyBaseResultBean<PictureBean>> observable = deviceService.getPicture(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //认证记录
    public void getVerifyRecord(GetVerifyRecordParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<VerifyRecordBean>>>> subscriber) {
        // List reply in the double-wrapped form: ReplyBaseResultBean around ReplyListResultBean
        // around a List of VerifyRecordBean.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<VerifyRecordBean>>>> observable = deviceService.getVerifyRecord(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //判断账户密码是否正确
    public void checkAccountPwd(CheckAccountPwdParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Shares CheckAccountPwdParam with resetAccountPwd. The untyped reply leaves the outcome
        // in ReplyBaseResultBean's fields.
        Observable<ReplyBaseResultBean> observable = deviceService.checkAccountPwd(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //重置密码
    public void resetAccountPwd(CheckAccountPwdParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Same parameter type as checkAccountPwd; only the service method differs, so swapping the
        // two wrappers by mistake compiles without complaint.
        Observable<ReplyBaseResultBean> observable = deviceService.resetAccountPwd(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //保存认证流水和验证结果
    public void insertVerifyResult(SendCaptchaParam param, Subscriber<ReplyBaseResultBean<InsertVerifyResultBean>> subscriber) {
        // Takes a SendCaptchaParam, like the captcha calls, and passes no App literal. It is the
        // only one of those four callers whose reply is typed InsertVerifyResultBean.
        Observable<ReplyBaseResultBean<InsertVerifyResultBean>> observable = deviceService.insertVerifyResult(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //上传图片
    public void uploadPicture(PictureParam param, Subscriber<ReplyBaseResultBean<PictureBean>> subscriber) {
        // Mirrors getPicture in argument and reply types. The PictureBean in the reply is whatever
        // the server returns after the upload.
        Observable<ReplyBaseResultBean<PictureBean>> observable = deviceService.uploadPicture(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //人脸认证
    public void faceVerification(FaceVerificationParam param, Subscriber<ReplyBaseResultBean<FaceVerificationBean>> subscriber) {
        // FaceVerificationParam is shared with uploadLiveDetectResult, saveVerifyResult,
        // queryCollectInfo, isVerification and selectCondition, so changes to that type affect all
        // six calls.
        Observable<ReplyBaseResultBean<FaceVerificationBean>> observable = deviceService.faceVerification(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //上传活体检测结果
    public void uploadLiveDetectResult(FaceVerificationParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Same parameter as faceVerification, but the reply is an untyped envelope with no
        // FaceVerificationBean.
        Observable<ReplyBaseResultBean> observable = deviceService.uploadLiveDetectResult(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //人脸比对
    public void comparePhoto(ComparePhotoParam param, Subscriber<ReplyBaseResultBean<ComparePhotoBean>> subscriber){
        // The only wrapper taking ComparePhotoParam; the typed ComparePhotoBean comes back inside
        // ReplyBaseResultBean.
        Observable<ReplyBaseResultBean<ComparePhotoBean>> observable = deviceService.comparePhoto(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //人脸采集
    public void faceCollection(FaceCollectionParam param, Subscriber<ReplyBaseResultBean> subscriber){
        // Sends FaceCollectionParam with the token and App literal. Only the envelope returns, so
        // no collected data is handed back here.
        Observable<ReplyBaseResultBean> observable = deviceService.faceCollection(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //保存认证结果
    public void saveVerifyResult(FaceVerificationParam param, Subscriber<ReplyBaseResultBean> subscriber){
        // Another FaceVerificationParam call with an untyped reply; the param type alone does not
        // tell it apart from uploadLiveDetectResult.
        Observable<ReplyBaseResultBean> observable = deviceService.saveVerifyResult(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //人脸采集查询
    public void getCollection(IdNameParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<CollectionBean>>>> subscriber) {
        // Uses IdNameParam and returns a double-wrapped List of CollectionBean, so an empty result
        // shows up as an empty list inside ReplyListResultBean, not as a null envelope, if the
        // server sends one.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<CollectionBean>>>> observable = deviceService.getCollection(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //人脸采集地址查询
    public void queryCollectInfo(FaceVerificationParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<QueryCollectInfoBean>>>> subscriber) {
        // Takes a FaceVerificationParam but replies with a list, unlike the other calls sharing
        // that param type.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<QueryCollectInfoBean>>>> observable = deviceService.queryCollectInfo(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //判断是否可认证
    public void isVerification(FaceVerificationParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Only the envelope returns, so a yes or no outcome has to be read from
        // ReplyBaseResultBean's fields by the subscriber.
        Observable<ReplyBaseResultBean> observable = deviceService.isVerification(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询制卡进度
    public void getCardProgress(IdNameParam param, Subscriber<ReplyBaseResultBean<CardProgressBean>> subscriber) {
        // Single-object reply: CardProgressBean sits directly in ReplyBaseResultBean without a
        // ReplyListResultBean layer.
        Observable<ReplyBaseResultBean<CardProgressBean>> observable = deviceService.getCardProgress(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //基本参保信息
    public void getBasicInsuredInfo(IdNameParam param, Subscriber<ReplyBaseResultBean<BasicInsuredInfoBean>> subscriber) {
        // Single-object reply built from the same IdNameParam as the other per-person lookups.
        Observable<ReplyBaseResultBean<BasicInsuredInfoBean>> observable = deviceService.getBasicInsuredInfo(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //挂失
    public void setLoss(IdNameParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Takes IdNameParam, while setHanging below needs its own HangingParam; the two are not
        // symmetric in their inputs.
        Observable<ReplyBaseResultBean> observable = deviceService.setLoss(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //解挂
    public void setHanging(HangingParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // The only wrapper taking HangingParam. The untyped reply carries no state of the card
        // afterwards.
        Observable<ReplyBaseResultBean> observable = deviceService.setHanging(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //获取定点机构信息
    public void getAllOrgInfo(SendCaptchaParam param, Subscriber<ReplyBaseResultBean<List<AllOrgInfoBean>>> subscriber) {
        // The reply is a List directly inside ReplyBaseResultBean, with no ReplyListResultBean
        // between them. Code written for the double-wrapped list calls will not fit this type. The
        // call passes no App literal.
        Observable<ReplyBaseResultBean<List<AllOrgInfoBean>>> observable = deviceService.getAllOrgInfo(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //获取就医类别列表
    public void getIncureTypeList(IncureTypeListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<IncureTypeListBean>>>> subscriber) {
        // Sends the token only. The reply uses the double-wrapped list form of IncureTypeListBean.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<IncureTypeListBean>>>> observable = deviceService.getIncureTypeList(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //待处理的缴费信息
    public void getToPayList(GetToPayListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetToPayListBean<List<GradesBean>>>>>> subscriber) {
        // The deepest reply in the class: each GetToPayListBean is itself generic over a List of
        // GradesBean, so rows carry their own nested lists.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetToPayListBean<List<GradesBean>>>>>> observable = deviceService.getToPayList(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //医院列表
    public void getAllHisInfo(GetToPayListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetAllHisInfoBean>>>> subscriber) {
        // Reuses GetToPayListParam from getToPayList, though the reply is a list of
        // GetAllHisInfoBean.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetAllHisInfoBean>>>> observable = deviceService.getAllHisInfo(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //医院详情
    public void getHospitalDetail(HospitalParam param, Subscriber<ReplyBaseResultBean<GetHospitalDetailBean>> subscriber) {
        // HospitalParam is shared by the six hospital, department and doctor lookups. Each call
        // reads whichever fields of it its endpoint needs.
        Observable<ReplyBaseResultBean<GetHospitalDetailBean>> observable = deviceService.getHospitalDetail(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //科室列表
    public void getDeptmentList(HospitalParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<DeptmentListBean>>>> subscriber) {
        // List form of the department data; getDeptmentDetail below returns a single
        // GetDeptmentDetailBean from the same param type.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<DeptmentListBean>>>> observable = deviceService.getDeptmentList(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //科室详情
    public void getDeptmentDetail(HospitalParam param, Subscriber<ReplyBaseResultBean<GetDeptmentDetailBean>> subscriber) {
        // Single-object reply; pairs with getDeptmentList, which uses the same HospitalParam.
        Observable<ReplyBaseResultBean<GetDeptmentDetailBean>> observable = deviceService.getDeptmentDetail(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //医生列表
    public void getDoctorList(HospitalParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetDoctorListBean>>>> subscriber) {
        // Double-wrapped list of GetDoctorListBean from a HospitalParam.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetDoctorListBean>>>> observable = deviceService.getDoctorList(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //我的挂号列表
    public void getHisOrderRecord(HisOrderRecordParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetHisOrderRecordBean>>>> subscriber) {
        // Shares HisOrderRecordParam with cancelHisOrder, so a record from this list can supply
        // the fields the cancel call is sent with.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetHisOrderRecordBean>>>> observable = deviceService.getHisOrderRecord(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //取消挂号
    public void cancelHisOrder(HisOrderRecordParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Untyped envelope reply, so whether the cancel took effect is read from
        // ReplyBaseResultBean alone.
        Observable<ReplyBaseResultBean> observable = deviceService.cancelHisOrder(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //医生详情
    public void getDoctorDetail(HospitalParam param, Subscriber<ReplyBaseResultBean<GetDoctorDetailBean>> subscriber) {
        // Single GetDoctorDetailBean from the same HospitalParam as the list calls above.
        Observable<ReplyBaseResultBean<GetDoctorDetailBean>> observable = deviceService.getDoctorDetail(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //排班信息
    public void getDoctorSchedule(HospitalParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<DoctorScheduleBean>>>> subscriber) {
        // Returns DoctorScheduleBean rows in the double-wrapped list form.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<DoctorScheduleBean>>>> observable = deviceService.getDoctorSchedule(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //预约挂号
    public void clinicAppoints(ClinicAppointsParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // The only wrapper taking ClinicAppointsParam. The untyped reply returns no booking
        // record, so callers wanting one would use getHisOrderRecord.
        Observable<ReplyBaseResultBean> observable = deviceService.clinicAppoints(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询医保电子账户余额
    public void getBalanceOfMIAccount(IdNameParam param, Subscriber<ReplyBaseResultBean<BalanceOfMIAccountBean>> subscriber) {
        // IdNameParam again; the balance comes back as one BalanceOfMIAccountBean.
        Observable<ReplyBaseResultBean<BalanceOfMIAccountBean>> observable = deviceService.getBalanceOfMIAccount(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //开通电子账户
    public void openAlipay(OpenAlipayParam param, Subscriber<ReplyBaseResultBean<OpenAlipayBean>> subscriber) {
        // Typed single reply of OpenAlipayBean inside the envelope.
        Observable<ReplyBaseResultBean<OpenAlipayBean>> observable = deviceService.openAlipay(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //生成流水接口
    public void createFlowNum(CreateFlowNumParam<RecordsBean> param, Subscriber<ReplyBaseResultBean> subscriber) {
        // The param is generic over RecordsBean, so its type argument is fixed to RecordsBean here
        // and any other element type will not compile against this wrapper.
        Observable<ReplyBaseResultBean> observable = deviceService.createFlowNum(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //意见反馈
    public void feedback(FeedbackParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // FeedbackParam goes out with the token and App literal; only the envelope returns.
        Observable<ReplyBaseResultBean> observable = deviceService.feedback(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //获取机构
    public void getBranch(GetBranchParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetBranchBean>>>> subscriber) {
        // Double-wrapped list of GetBranchBean from GetBranchParam.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetBranchBean>>>> observable = deviceService.getBranch(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //答题
    public void answerQuestions(AnswerQuestionsParam param, Subscriber<ReplyBaseResultBean<AnswerQuestionsBean>> subscriber) {
        // Single AnswerQuestionsBean reply for the submitted AnswerQuestionsParam.
        Observable<ReplyBaseResultBean<AnswerQuestionsBean>> observable = deviceService.answerQuestions(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //消息列表
    public void selectMessageList(SelectMessageListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<SelectMessageListBean>>>> subscriber) {
        // Shares both param and reply types with selectApply, so the same list rendering code can
        // serve both.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<SelectMessageListBean>>>> observable = deviceService.selectMessageList(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //消息详情
    public void selectMessageDetail(SelectMessageDetailParam param, Subscriber<ReplyBaseResultBean<SelectMessageDetailBean>> subscriber) {
        // Single SelectMessageDetailBean for the item picked with SelectMessageDetailParam.
        Observable<ReplyBaseResultBean<SelectMessageDetailBean>> observable = deviceService.selectMessageDetail(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询认证条件
    public void selectCondition(FaceVerificationParam param, Subscriber<ReplyBaseResultBean<SelectConditionBean>> subscriber) {
        // Yet another FaceVerificationParam call; this one replies with a typed
        // SelectConditionBean.
        Observable<ReplyBaseResultBean<SelectConditionBean>> observable = deviceService.selectCondition(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //提交申请
    public void addApply(AddApplyParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // The untyped reply gives back no created record; selectApply is the wrapper that returns
        // listed items.
        Observable<ReplyBaseResultBean> observable = deviceService.addApply(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询申请
    public void selectApply(SelectMessageListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<SelectMessageListBean>>>> subscriber) {
        // Same types as selectMessageList but a different service method. From here to the end,
        // every wrapper except getInforPost passes no App literal.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<SelectMessageListBean>>>> observable = deviceService.selectApply(JinLinApp.Companion.getMTokenId(), "App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //获取机构列表
    public void getIneInfoList(GetIneInfoListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetIneInfoListBean>>>> subscriber) {
        // Token only. It shares GetIneInfoListParam with getPersonalList and
        // getPersonalRecordList, and all three return double-wrapped lists of GetIneInfoListBean.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetIneInfoListBean>>>> observable = deviceService.getIneInfoList(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //获取招聘机构信息
    public void getIneInfo(PrepareWorkParam param, Subscriber<ReplyBaseResultBean<GetIneInfoListBean>> subscriber) {
        // Returns one GetIneInfoListBean, not a list, although the bean type is the one the list
        // calls use for their rows.
        Observable<ReplyBaseResultBean<GetIneInfoListBean>> observable = deviceService.getIneInfo(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //获取职位列表，"jobFair" 时查询招聘会职位
    public void getPositionList(String type, GetPositionListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetPositionListBean>>>> subscriber) {
        // The literal comes first, so a null type falls to the else branch instead of throwing.
        // The match is exact: "jobFair" picks the fair endpoint, while "JobFair", "" or null use
        // getPositionList.
        if ("jobFair".equals(type)) {
            // Same param and reply types as the plain branch, so the subscriber handles both
            // results the same way.
            Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetPositionListBean>>>> observable = deviceService.getJobFairPositionList(JinLinApp.Companion.getMTokenId(), param);
            FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
        } else {
            // Default branch for every type other than exactly "jobFair".
            Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetPositionListBean>>>> observable = deviceService.getPositionList(JinLinApp.Companion.getMTokenId(), param);
            FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
        }
    }

    //查询区域
    public void getArea(GetAreaParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetPositionListBean>>>> subscriber) {
        // GetAreaParam goes out and the reply is typed as a list of GetPositionListBean, the same
        // element type getPositionList uses.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetPositionListBean>>>> observable = deviceService.getArea(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //开始就职
    public void prepareWork(PrepareWorkParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Shares PrepareWorkParam with getIneInfo and delPersonalRecord. The untyped reply carries
        // no created record.
        Observable<ReplyBaseResultBean> observable = deviceService.prepareWork(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询当前从业机构
    public void getPersonalList(GetIneInfoListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetIneInfoListBean>>>> subscriber) {
        // Same param and reply types as getIneInfoList and getPersonalRecordList; only the service
        // method differs.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetIneInfoListBean>>>> observable = deviceService.getPersonalList(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询从业机构记录
    public void getPersonalRecordList(GetIneInfoListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetIneInfoListBean>>>> subscriber) {
        // Double-wrapped list of GetIneInfoListBean, the same shape as getPersonalList.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetIneInfoListBean>>>> observable = deviceService.getPersonalRecordList(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //删除从业机构记录
    public void delPersonalRecord(PrepareWorkParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Takes a PrepareWorkParam, the type getIneInfo and prepareWork also use, so the same
        // instance can carry the key for the row to remove.
        Observable<ReplyBaseResultBean> observable = deviceService.delPersonalRecord(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //修改从业机构记录
    public void updateIneInfo(UpdateIneInfoParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // The only wrapper taking UpdateIneInfoParam; the reply is the untyped envelope.
        Observable<ReplyBaseResultBean> observable = deviceService.updateIneInfo(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //创建工作简历
    public void createWork(CreateWorkParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // CreateWorkParam is shared with editIneInfo and getResume, so create, edit and fetch of
        // the resume all build the same request type.
        Observable<ReplyBaseResultBean> observable = deviceService.createWork(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //修改工作简历
    public void editIneInfo(CreateWorkParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Same param type as createWork; which of the two runs depends only on the wrapper called.
        Observable<ReplyBaseResultBean> observable = deviceService.editIneInfo(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //获取工作简历
    public void getResume(CreateWorkParam param, Subscriber<ReplyBaseResultBean<GetResumeBean>> subscriber) {
        // Single GetResumeBean reply built from a CreateWorkParam.
        Observable<ReplyBaseResultBean<GetResumeBean>> observable = deviceService.getResume(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //修改基本信息
    public void updateBasicMsg(UpdateBasicMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Shares UpdateBasicMsgParam with getWorkMsg.
        Observable<ReplyBaseResultBean> observable = deviceService.updateBasicMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //详细信息-工作经历
    public void getWorkMsg(UpdateBasicMsgParam param, Subscriber<ReplyBaseResultBean<UpdateWorkMsgParam>> subscriber) {
        // The reply payload is typed UpdateWorkMsgParam, the same type the work, project and
        // education update wrappers take. A fetched object can therefore be passed straight back
        // to them.
        Observable<ReplyBaseResultBean<UpdateWorkMsgParam>> observable = deviceService.getWorkMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //修改工作经历
    public void updateWorkMsg(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // UpdateWorkMsgParam is the input for eleven wrappers, from here through deleteWork. Edits
        // to that type reach all of them.
        Observable<ReplyBaseResultBean> observable = deviceService.updateWorkMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //添加工作经历
    public void addworkMsg(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Same input type as updateWorkMsg. Whether a record is added or changed depends only on
        // which wrapper runs.
        Observable<ReplyBaseResultBean> observable = deviceService.addworkMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //删除工作经历
    public void delWorkMsg(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Untyped reply; the UpdateWorkMsgParam sent must identify the entry to delete.
        Observable<ReplyBaseResultBean> observable = deviceService.delWorkMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //修改项目经历
    public void updateProMsg(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Project entries reuse UpdateWorkMsgParam rather than a type of their own.
        Observable<ReplyBaseResultBean> observable = deviceService.updateProMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //添加项目经历
    public void addProMsg(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Same shape as addworkMsg, aimed at a different service method.
        Observable<ReplyBaseResultBean> observable = deviceService.addProMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //删除项目经历
    public void delProMsg(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Untyped reply for the project removal, with the target named inside UpdateWorkMsgParam.
        Observable<ReplyBaseResultBean> observable = deviceService.delProMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //修改教育经历
    public void updateEduMsg(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Education entries also travel as UpdateWorkMsgParam.
        Observable<ReplyBaseResultBean> observable = deviceService.updateEduMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //添加教育经历
    public void addEduMsg(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Add counterpart of updateEduMsg, with the same input type.
        Observable<ReplyBaseResultBean> observable = deviceService.addEduMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //删除教育经历
    public void delEduMsg(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Delete counterpart, again with an untyped envelope reply.
        Observable<ReplyBaseResultBean> observable = deviceService.delEduMsg(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //修改期望工作
    public void updateExpMsg(ExceptJobBean bean, Subscriber<ReplyBaseResultBean> subscriber) {
        // Sends a bean, ExceptJobBean, directly as the request object, not a param class.
        Observable<ReplyBaseResultBean> observable = deviceService.updateExpMsg(JinLinApp.Companion.getMTokenId(), bean);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //修改工作总结
    public void updateSumMsg(BasicMsgBean bean, Subscriber<ReplyBaseResultBean> subscriber) {
        // BasicMsgBean is the request for updateSumMsg, updateSkillMsg and updatePrizesMsg. One
        // instance could be sent to any of the three.
        Observable<ReplyBaseResultBean> observable = deviceService.updateSumMsg(JinLinApp.Companion.getMTokenId(), bean);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //更新技能经历
    public void updateSkillMsg(BasicMsgBean bean, Subscriber<ReplyBaseResultBean> subscriber) {
        // Same input as updateSumMsg; only the service method chooses what is updated.
        Observable<ReplyBaseResultBean> observable = deviceService.updateSkillMsg(JinLinApp.Companion.getMTokenId(), bean);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //更新获奖经历
    public void updatePrizesMsg(BasicMsgBean bean, Subscriber<ReplyBaseResultBean> subscriber) {
        // Third BasicMsgBean update; the untyped reply returns no saved data.
        Observable<ReplyBaseResultBean> observable = deviceService.updatePrizesMsg(JinLinApp.Companion.getMTokenId(), bean);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询招聘会列表
    public void getJobFairList(GetJobListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetJobFairListBean>>>> subscriber) {
        // GetJobListParam is shared by getJobFairList, getJobList, getCoPosList, getCollectJobList
        // and getApplyJobList. Each returns a different double-wrapped list.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetJobFairListBean>>>> observable = deviceService.getJobFairList(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询招聘会的参会机构
    public void getJobCoList(JobFairParamList param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetJobCoListBean>>>> subscriber) {
        // The only wrapper taking JobFairParamList. It returns GetJobCoListBean rows.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetJobCoListBean>>>> observable = deviceService.getJobCoList(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询岗位列表
    public void getJobList(GetJobListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetJobListBean>>>> subscriber) {
        // Double-wrapped list of GetJobListBean. getCollectJobList and getApplyJobList return the
        // same row type, so one list view can show all three.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetJobListBean>>>> observable = deviceService.getJobList(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //招聘机构明细
    public void getCoDetail(JobFairParam param, Subscriber<ReplyBaseResultBean<GetCoDetailBean>> subscriber) {
        // JobFairParam carries the key for the detail lookups and for the collect and
        // remove-collect calls below.
        Observable<ReplyBaseResultBean<GetCoDetailBean>> observable = deviceService.getCoDetail(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //岗位明细
    public void getJobDetail(JobFairParam param, Subscriber<ReplyBaseResultBean<GetJobDetailBean>> subscriber) {
        // Shares param and reply types with getFairJobDetail; only the service method differs.
        Observable<ReplyBaseResultBean<GetJobDetailBean>> observable = deviceService.getJobDetail(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //招聘会岗位明细
    public void getFairJobDetail(JobFairParam param, Subscriber<ReplyBaseResultBean<GetJobDetailBean>> subscriber) {
        // Same GetJobDetailBean reply as getJobDetail, so one detail screen can show either
        // result.
        Observable<ReplyBaseResultBean<GetJobDetailBean>> observable = deviceService.getFairJobDetail(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //企业机构查询
    public void getCoPosList(GetJobListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetCoPosListBean>>>> subscriber) {
        // Returns GetCoPosListBean rows for a GetJobListParam.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetCoPosListBean>>>> observable = deviceService.getCoPosList(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //收藏岗位
    public void collectJob(JobFairParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // JobFairParam input with an untyped reply; delCollectJob takes the same type to reverse
        // it.
        Observable<ReplyBaseResultBean> observable = deviceService.collectJob(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询收藏岗位列表
    public void getCollectJobList(GetJobListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetJobListBean>>>> subscriber) {
        // Returns GetJobListBean rows, the same row type as getJobList.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetJobListBean>>>> observable = deviceService.getCollectJobList(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //删除收藏岗位
    public void delCollectJob(JobFairParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Counterpart of collectJob with identical argument and reply types.
        Observable<ReplyBaseResultBean> observable = deviceService.delCollectJob(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //申请职位
    public void applyJob(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // The application is sent as an UpdateWorkMsgParam, the resume-entry type, not a
        // JobFairParam.
        Observable<ReplyBaseResultBean> observable = deviceService.applyJob(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //查询申请职位列表
    public void getApplyJobList(GetJobListParam param, Subscriber<ReplyBaseResultBean<ReplyListResultBean<List<GetJobListBean>>>> subscriber) {
        // Same row type GetJobListBean as getJobList and getCollectJobList.
        Observable<ReplyBaseResultBean<ReplyListResultBean<List<GetJobListBean>>>> observable = deviceService.getApplyJobList(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //工作履历中删除
    public void deleteWork(UpdateWorkMsgParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Another UpdateWorkMsgParam consumer; only the envelope returns.
        Observable<ReplyBaseResultBean> observable = deviceService.deleteWork(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //城市
    public void getCity(BaseParam param, Subscriber<ReplyBaseResultBean<GetCityBean>> subscriber) {
        // Takes the base BaseParam type. The reply is one GetCityBean, not a list.
        Observable<ReplyBaseResultBean<GetCityBean>> observable = deviceService.getCity(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //声纹采集
    public void voiceCollection(VoiceCollectionParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // VoiceCollectionParam goes out with the token only; nothing but the envelope returns.
        Observable<ReplyBaseResultBean> observable = deviceService.voiceCollection(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //声纹检验
    public void voicePrintVerification(VoicePrintVerificationParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // Untyped reply, so the verification outcome is read from ReplyBaseResultBean's fields.
        Observable<ReplyBaseResultBean> observable = deviceService.voicePrintVerification(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //辅助信息
    public void getInforPost(RequestBody body, Subscriber subscriber, String url) {
        // The caller picks the url and builds the OkHttp RequestBody, so the media type and
        // content are those the caller set. With raw Observable and Subscriber types, the
        // subscriber must expect whatever the service method declares.
        Observable observable = deviceService.getInforPost(url, JinLinApp.Companion.getMTokenId(), "App", body);
        // Same hand-off as the typed wrappers. The raw subscriber receives the reply without
        // compile-time checking of its type.
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    //辅助信息
    public void getInforGet(Subscriber subscriber, String url) {
        // Passes only the url, so neither the token nor the App literal reaches this request.
        Observable observable = deviceService.getInforGet(url);
        // Raw types here too; the subscriber's expected type is not checked against the reply.
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }
    //账户认证
    public void appAccountCert(AccountCertParam param, Subscriber<ReplyBaseResultBean<PictureBean>> subscriber) {
        // Token only, no App literal. The reply is typed with PictureBean, the same payload
        // getPicture and uploadPicture return.
        Observable<ReplyBaseResultBean<PictureBean>> observable = deviceService.appAccountCert(JinLinApp.Companion.getMTokenId(), param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }
}
