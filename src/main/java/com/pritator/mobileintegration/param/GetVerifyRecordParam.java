package com.pritator.mobileintegration.param;

public class GetVerifyRecordParam  {
    public String channelcode="App";
    public String xm;   //比对用户姓名
    public String sfzh; //比对用户身份证号码
    public String verifyResult; //比对结果
    public String type; //比对类型
    public String channel;  //比对渠道
    public String beginTime;    //开始日期
    public String endTime;  //截止日期
    /**
     * The paging fields are ints here, while other list requests use long.
     */
    public int pageno;  //页码
    public int pagesize;    //每页大小
}
