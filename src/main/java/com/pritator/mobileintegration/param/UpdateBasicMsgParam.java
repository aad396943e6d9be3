package com.pritator.mobileintegration.param;

/**
 * Edits a basic resume. id selects which resume is changed.
 */
public class UpdateBasicMsgParam {
    public String channelcode="App";
    public String id;	//基础简历ID
    public String deviceid;
    public String name;	//姓名
    public String picture;	//头像
    public String sex;	//性别
    public String address;	//所在地
    public String education;	//学历
    public String workingSeniority;	//工作经验
    public String email;	//电子邮箱
    public String phone;	//手机号
}
