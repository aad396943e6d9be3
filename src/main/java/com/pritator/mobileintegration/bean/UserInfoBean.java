/*
 * Serializable holder of thirteen account and profile string fields, with no logic; every field
 * starts null.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    public String accountId;
    public String accountPwd;
    public String sfzh;
    public String accountName;
    public String status;
    public String pic;
    public String address;
    public String roleCode;
    public String sex;
    public String phone;
    public String description;
    public String company;
    public String openid;

}
