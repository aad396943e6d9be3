package com.pritator.mobileintegration.param;

/**
 * Photo comparison request: the two uploaded pictures, by their picIds, and where the check was made.
 */
public class ComparePhotoParam {
    public String channelcode = "App";
    public String tokenid;
    public String deviceid;
    public String xm;   //用户姓名
    public String sfzh; //用户身份证号码
    public String picType;  //照片类型
    public long verifyData; //比对照片
    public long comparisonData; //被比对照片
    public String verifyTime;   //比对时间
    public String verifyAddress;    //比对地址
    public String verifyBus;    //比对业务
    public String verifyChannel;    //比对渠道
    public String verifyType;   //比对业务或场景
}
