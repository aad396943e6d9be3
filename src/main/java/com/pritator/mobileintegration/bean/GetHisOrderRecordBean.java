/*
 * Holds one order record as Strings. It has every field of GetOrderRecord except orderstate, and
 * adds a differently cased orderStatus, amountFee, clinicLabel, hisbusId and orderId.
 */
package com.pritator.mobileintegration.bean;

public class GetHisOrderRecordBean {
    public String amountFee;
    public String deptName;
    public String hospitalId;
    public String patientIdcard;
    public String clinicDate;
    public String patientName;
    public String doctorNo;
    public String orderStatus;
    public String clinicLabel;
    public String doctorName;
    public String deptCode;
    public String hospitalName;
    public String timeInterval;
    public String hisbusId;
    public String orderId;
}
