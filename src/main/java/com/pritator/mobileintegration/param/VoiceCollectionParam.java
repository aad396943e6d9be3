/*
 * Voice capture request carrying up to five raw audio byte arrays together with format, property
 * and capture metadata.
 */
package com.pritator.mobileintegration.param;

public class VoiceCollectionParam  {
    public String channelcode;
    public String tokenid;
    public String deviceid;
    public String xm;   //采集用户姓名
    public String sfzh; //采集用户身份证号码
    public String colType;  //采集类型
    public String colChannel;   //采集渠道
    public byte[] colVoice; //采集语音
    /**
     * colVoice2 through colVoice5 hold further samples and stay null unless set.
     */
    public byte[] colVoice2;
    public byte[] colVoice3;
    public byte[] colVoice4;
    public byte[] colVoice5;
    public String colAddress;   //采集地址
    public String colTime;  //采集时间
    public String colBus;   //采集业务
    public String audioformat;  //声音格式
    public String property; //声音属性
}
