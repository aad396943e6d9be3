/*
 * Holds one order record as Strings. orderstate is all lower case, unlike orderStatus in
 * GetHisOrderRecordBean.
 */
package com.pritator.mobileintegration.bean;

public class GetOrderRecord {
    public String patientIdcard;
    public String orderstate;
    public String deptName;
    public String hospitalId;
    public String clinicDate;
    public String doctorNo;
    public String patientName;
    public String deptCode;
    public String doctorName;
    public String hospitalName;
    public String timeInterval;
}
