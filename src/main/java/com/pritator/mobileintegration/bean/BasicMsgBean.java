/*
 * Serializable set of resume basics held as public Strings. eduExpBeanList, workExpBeanList,
 * proExpBeanList and exceptJobBean are plain Strings here, unlike the typed lists and objects with
 * matching names in GetResumeBean.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class BasicMsgBean implements Serializable{
    public String address;
    public String prizes;
    public String eduExpBeanList;
    public String education;
    public String educationName;
    public String email;
    public String workExpBeanList;
    public String id;
    public String name;
    public String picture;
    public String proExpBeanList;
    public String sex;
    public String sexName;
    public String summary;
    public String workingSeniority;
    public String workingSeniorityName;
    public String phone;
    public String skill;
    public String exceptJobBean;
    public String userId;
}
