/*
 * Holds one schedule slot. appointAmount, registrationlimits and remainAmount are ints that
 * default to 0, while fees, dates and timeInterval remain Strings.
 */
package com.pritator.mobileintegration.bean;

public class DoctorScheduleBean {
    public int appointAmount;
    public int registrationlimits;
    public String ext1;
    public String ext2;
    public String hospitalId;
    public String clinicDate;
    public String clinicFee;
    public String ext3;
    public String clinicLabel;
    public String registrationFee;
    public String clinicLabelFlag;
    public String doctorNo;
    public int remainAmount;
    public String deptCode;
    public String timeInterval;
}
