/*
 * Request holder for registering a user: account, identity, password, phone and role fields, plus
 * channel, device and token. channelcode defaults to App and status to 1; every other field starts
 * null.
 */
package com.pritator.hlj.register.bean.param.send;

//注册用户传递参数
public class RegisterParam {

    public String channelcode = "App";
    public String deviceid;

    public String tokenid;
    public String accountId;
    public String sfzh;
    public String accountName;
    public String accountPwd;
    /**
     * Stored separately from accountPwd; nothing in this class compares the two.
     */
    public String reAccountPwd;
    public String phone;
    public String roleCode;
    /**
     * Held as the string "1", not a number, and sent unless overwritten.
     */
    public String status = "1";

    @Override
    public String toString() {
        // Builds one line from every field in declaration order, both password fields included in
        // full.
        return "RegisterParam{" +
                "channelcode='" + channelcode + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", tokenid='" + tokenid + '\'' +
                ", accountId='" + accountId + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", accountName='" + accountName + '\'' +
                ", accountPwd='" + accountPwd + '\'' +
                ", reAccountPwd='" + reAccountPwd + '\'' +
                ", phone='" + phone + '\'' +
                ", roleCode='" + roleCode + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
