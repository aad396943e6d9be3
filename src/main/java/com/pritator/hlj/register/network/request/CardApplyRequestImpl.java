/*
 * Eagerly created singleton that sends the card-application requests. Its constructor builds a
 * CardApplyService once from the app's shared Retrofit. Each public method asks that service for
 * an Observable, passing the current token id from JinLinApp plus the caller's parameter. It then
 * hands that Observable and the caller's Subscriber to the shared toSubscribe. Results and errors
 * reach only the Subscriber; the methods themselves return nothing.
 */
package com.pritator.hlj.register.network.request;

import android.util.Log;

import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.base.bean.param.register.ApplyCardParam;
import com.pritator.hlj.register.bean.ApplyResultBean;
import com.pritator.hlj.register.bean.OrcIdCardBean;
import com.pritator.hlj.register.bean.PictureBean;
import com.pritator.hlj.register.bean.ServiceBankBean;
import com.pritator.hlj.register.bean.param.CheckCardValidityParam;
import com.pritator.hlj.register.bean.param.IdNameParam;
import com.pritator.hlj.register.bean.param.PictureParam;
import com.pritator.hlj.register.bean.param.receive.CardGetMessageBean;
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean;
import com.pritator.hlj.register.bean.param.send.AccountCertParam;
import com.pritator.hlj.register.bean.param.send.BaseParam;
import com.pritator.hlj.register.bean.param.send.apply.CardGetMessageParam;
import com.pritator.hlj.register.bean.param.send.id_card.PicParam;
import com.pritator.hlj.register.network.request.service.CardApplyService;
import com.pritator.hlj.register.util.extension.FunctionsKt;

import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;

/**
 * @desc: 申请逻辑实现
 */
public class CardApplyRequestImpl {

    /**
     * Created when the class loads, so the service is built on first use of the class and then
     * reused by every call.
     */
    private static CardApplyRequestImpl applyInstance = new CardApplyRequestImpl();
    private CardApplyService mCardApplyService;

    public static CardApplyRequestImpl getInstance() {
        return applyInstance;
    }

    private CardApplyRequestImpl() {
        init();
    }

    private void init() {
        // The service stays bound to this Retrofit instance, since mCardApplyService is never
        // reassigned after construction.
        Retrofit retrofit = FunctionsKt.getRetrofit(JinLinApp.Companion);
        mCardApplyService = retrofit.create(CardApplyService.class);

    }

    /**
     * 获取是否可以申请社保卡
     */
    public void canApply(IdNameParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // The token id is read on every call rather than stored, so a token changed later reaches
        // subsequent requests without rebuilding the service. The Observable is raw, so its
        // element type is not checked against the Subscriber's at compile time.
        Observable observable = mCardApplyService.canApply(JinLinApp.Companion.getMTokenId(),param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    /**
     * 校验证件有效期
     */
    public void checkCertValidity(CheckCardValidityParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        Observable observable = mCardApplyService.checkCertValidity(JinLinApp.Companion.getMTokenId(),param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    /**
     * 获取办卡地点
     */
    public void getServiceBank(BaseParam param, Subscriber<ReplyBaseResultBean<List<ServiceBankBean>>> subscriber) {
        Observable observable = mCardApplyService.getServiceBank(JinLinApp.Companion.getMTokenId(),param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    /**
     * 拍照审核
     */
    public void photoProcess(PicParam param, Subscriber<ReplyBaseResultBean> subscriber) {
        // photoProcess, uploadPicInfo and uploadPic take the same PicParam type but call different
        // service methods.
        Observable observable = mCardApplyService.photoProcess(JinLinApp.Companion.getMTokenId(),param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    /**
     * 初始化上传图片信息
     */
    public void uploadPicInfo(PicParam param, Subscriber<ReplyBaseResultBean<PictureBean>> subscriber) {
        Observable observable = mCardApplyService.uploadPicInfo(JinLinApp.Companion.getMTokenId(),param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    /**
     * 上传图片
     */
    public void uploadPic(PicParam param, Subscriber<ReplyBaseResultBean<PictureBean>> subscriber) {
        // Logs the parameter's toString at error level under the tag TAG before the request is
        // built.
        Log.e("TAG",param.toString());

        Observable observable = mCardApplyService.uploadPic(JinLinApp.Companion.getMTokenId(),param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);

    }

    /**
     * 识别身份证
     */
    public void orcIdCard(PictureParam param, Subscriber<ReplyBaseResultBean<OrcIdCardBean>> subscriber) {
        // Unlike the other calls, this service method also receives the constant "App" between the
        // token and the parameter.
        Observable observable = mCardApplyService.orcIdCard(JinLinApp.Companion.getMTokenId(),"App", param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    /**
     * 申请社保卡
     */
    public void applyCard(ApplyCardParam param, Subscriber<ReplyBaseResultBean<ApplyResultBean>> subscriber) {
        Observable observable = mCardApplyService.applyCard(JinLinApp.Companion.getMTokenId(),param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    /**
     * 校验申请信息
     */
    public void cardGetMessage(CardGetMessageParam param, Subscriber<ReplyBaseResultBean<CardGetMessageBean>> subscriber) {
        Observable observable = mCardApplyService.cardGetMessage(JinLinApp.Companion.getMTokenId(),param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }

    /**
     * 提交手持照
     */
    public void appAccountCert(AccountCertParam param, Subscriber<ReplyBaseResultBean<PictureBean>> subscriber) {
        Observable observable = mCardApplyService.appAccountCert(JinLinApp.Companion.getMTokenId(),param);
        FunctionsKt.getRetrofitAPI(JinLinApp.Companion).toSubscribe(observable, subscriber);
    }
}
