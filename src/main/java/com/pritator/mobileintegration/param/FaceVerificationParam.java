package com.pritator.mobileintegration.param;

/**
 * Face comparison request. verifyResult and failReason are plain strings, so no link between them
 * is enforced here.
 */
public class FaceVerificationParam  {
    public String channelcode="App";
    public String xm;   //用户姓名
    public String sfzh; //用户身份证号码
    public String verifyId; //人脸数据唯一标识
    public String verifyResult; //比对结果
    public String verifyData;   //人脸图像
    public String verifyTime;   //人脸比对时间
    public String verifyAddress;    //人脸采集地址
    public String verifyBus;    //人脸采集业务
    public String verifyChannel;    //比对渠道
    public String verifyType;   //比对业务或场景
    public String failReason;   //失败原因
    public String colType;  //采集类型
    public String deviceid;
}
