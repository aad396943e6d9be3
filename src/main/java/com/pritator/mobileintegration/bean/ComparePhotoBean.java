/*
 * Holds account fields plus a score, all as Strings.
 */
package com.pritator.mobileintegration.bean;

public class ComparePhotoBean {
    public String accountId;
    public String accountName;
    public String sfzh;
    public String company;
    public String openid;
    public String phone;
    public String sex;
    public String address;
    public String description;
    public String status;
    /**
     * verifyTime and verifyId are private and have no accessors, so other classes cannot read or
     * set them directly.
     */
    private String verifyTime;
    private String verifyId;
    public String accountPwd;
    public String score;
    public String roleCode;
}
