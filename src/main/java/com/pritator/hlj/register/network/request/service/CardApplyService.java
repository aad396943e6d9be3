package com.pritator.hlj.register.network.request.service;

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

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 卡业务通道处理服务
 * 获取数据及上传数据
 */
public interface CardApplyService {

    /**
     * 获取服务银行
     */
    @POST("/sisp/iface/cssp/getBank")
    Observable<ReplyBaseResultBean<List<ServiceBankBean>>> getServiceBank(@Query("token") String token,
                                                                           @Body BaseParam param);

    /**
     * 账户认证
     */
    @POST("/sisp/iface/account/appAccountCert")
    Observable<ReplyBaseResultBean<PictureBean>> appAccountCert(@Query("token") String token,
                                                                @Body AccountCertParam accountCertParam);

    /**
     * 上传照片信息
     */
    @POST("/sisp/iface/cssp/uploadPicInfo")
    Observable<ReplyBaseResultBean<PictureBean>> uploadPicInfo(@Query("token") String token,
                                                               @Body PicParam picParam);

    /**
     * 照片处理
     */
    @POST("applycard-service/card/photoProcess")
    Observable<ReplyBaseResultBean> photoProcess(@Query("token") String token,
                                                               @Body PicParam picParam);

    /**
     * 申请卡
     */
    @POST("/sisp/iface/cssp/applyCard")
    Observable<ReplyBaseResultBean<ApplyResultBean>> applyCard(@Query("token") String token,
                                                               @Body ApplyCardParam applyCardParam);

    /**
     * 获取卡信息
     */
    @POST("/sisp/iface/card/cardGetMessage")
    Observable<ReplyBaseResultBean<CardGetMessageBean>> cardGetMessage(@Query("token") String token,
                                                                       @Body CardGetMessageParam param);

    /**
     * 上传已获取的照片数据，并获取ocr后的数据
     */
    @POST("applycard-service/card/ocrIdCard")
    Observable<ReplyBaseResultBean<OrcIdCardBean>> orcIdCard(@Query("token") String token,
                                                             @Query("channelcode") String channelCode,
                                                             @Body PictureParam pictureParam);

    /**
     * 照片上传
     */
    @POST("applycard-service/common/uploadPicture")
    Observable<ReplyBaseResultBean<PictureBean>> uploadPic(@Query("token") String token,
                                                           @Body PicParam picParam);

    /**
     * 校验证件有效期
     */
    @POST("applycard-service/card/checkCertValidity")
    Observable<ReplyBaseResultBean> checkCertValidity(@Query("token") String token,
                                                      @Body CheckCardValidityParam checkCardValidityParam);

    /**
     * 是否可以申请卡
     */
    @POST("applycard-service/card/canApply")
    Observable<ReplyBaseResultBean> canApply(@Query("token") String token,
                                             @Body IdNameParam idNameParam);
}
