/*
 * Serializable record of one listing, held almost entirely as Strings. Several coded values sit
 * beside a matching ...Name field: accountMethod, eatWay, liveWay, education and isWorked.
 * Flag-like fields such as isClickble, isOwn and isWorked are Strings rather than booleans, so
 * they are compared as text.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class GetIneInfoListBean implements Serializable {
    public String areaDetail;
    public String address;
    public String remark;
    public String workStartDate;
    public String publisher;
    public String positionCode;
    public String isClickble;
    public String infoUrl;
    public String workEndTime;
    public String salUnit;
    public String sal;
    public String salper;
    public String accountMethodName;
    public String accountMethod;
    public String eatWayName;
    public String eatWay;
    public String area;
    public String isOwn;
    public String sqlUnit;
    public String education;
    public String isWorked;
    public String areaCode;
    public String amounts;
    public String liveWayName;
    public String liveWay;
    public String years;
    public String workStartTime;
    public String educationName;
    public String isWorkedName;
    public String phone;
    public String createTime;
    public String workEndDate;
    public String ineCode;
    public String xm;
    public String tel;
    public String updateTime;
    public String recordId;
    public String text;
    public String positionName;

    /**
     * A boolean that defaults to false, separate from the String opType below it.
     */
    public boolean isOpType;
    public String opType;
}
