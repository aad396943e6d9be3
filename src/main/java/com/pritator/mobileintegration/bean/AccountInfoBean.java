/*
 * Holds an account's profile as public mutable fields with no logic. Every value, including
 * status, is a String and stays null until it is set.
 */
package com.pritator.mobileintegration.bean;

public class AccountInfoBean {
    public String accountId;
    public String accountName;
    public String accountPwd;
    public String address;
    public String sfzh;
    public String company;
    public String roleCode;
    public String description;
    public String openid;
    public String phone;
    public String sex;
    public String nation;
    public String pic;
    public String status;
}
