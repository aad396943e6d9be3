package com.pritator.mobileintegration.param;

public class VoicePrintVerificationParam  {
    public String channelcode;
    public String tokenid;
    public String deviceid;
    public String xm;   //比对用户姓名
    public String sfzh; //比对用户身份证号码
    public String verifyId; //声纹数据唯一标识
    /**
     * Raw audio for one comparison. The format and property fields below describe it.
     */
    public byte[] verifyVoice;  //声音数据
    public String verifyAddress;    //具体采集地址
    public String verifyBus;    //声纹采集业务
    public String verifyChannel;    //比对渠道
    public String verifyType;   //比对类型
    public String verifyTime;   //比对时间
    public String property;  //声音属性
    public String audioformat;  //声音格式
}
