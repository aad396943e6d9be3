package com.pritator.mobileintegration.param;

/**
 * Face collection request. colData carries the collected data as a string. channelcode defaults to
 * "App".
 */
public class FaceCollectionParam  {
    public String channelcode="App";
    public String xm;   //用户姓名
    public String sfzh; //用户身份证号码
    public String colType;  //采集类型
    public String colChannel;   //采集渠道
    public String colData;  //采集数据
    public String colAddress;   //采集地址
    public String colTime;  //采集时间
    public String colBus;   //采集业务
    public String deviceid;
}
