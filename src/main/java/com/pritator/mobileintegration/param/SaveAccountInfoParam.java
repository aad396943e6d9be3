package com.pritator.mobileintegration.param;

/**
 * Account profile data. channelcode defaults to "App", and every other field starts null.
 */
public class SaveAccountInfoParam {
    public String channelcode="App";
    public String accountId;    //用户id
    public String sfzh; //用户身份证号码
    public String accountName;  //用户姓名
    public String company;  //公司名称
    public String phone;    //手机号
    public String description;  //备注
    public String pic;  //用户头像
    public String nation;   //用户民族
    public String address;  //住址
    public String status;   //状态
    public String roleCode; //角色码id
    public String sex;  //性别
    public String tokenid;
}
