/*
 * Holds one list entry; trainId is a primitive long, so it defaults to zero when unset, while the
 * string fields default to null.
 */
package com.pritator.mobileintegration.bean;

public class SelectMessageListBean {
    public String organName;
    public String classTime;
    public String profession;
    public String grade;
    public String periods;
    public long trainId;
    public String isApply;
    public String phone;
    public String pubDate;

    /**
     * 姓名
     */
    public String xm;
    /**
     * 身份证号
     */
    public String sfzh;
}
