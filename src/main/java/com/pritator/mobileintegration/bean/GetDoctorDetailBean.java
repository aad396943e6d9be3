/*
 * Serializable doctor record that shares doctorTitle, doctorName, doctorNo, doctorPictBase64 and
 * scheduleflag with GetDoctorListBean. It adds hospital, department and doctorDes fields, and it
 * has no orderNum.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class GetDoctorDetailBean implements Serializable{
    public String hospitalId;
    public String deptCode;
    public String doctorTitle;
    public String doctorName;
    public String deptName;
    public String hospitalName;
    public String doctorDes;
    public String doctorNo;
    public String doctorPictBase64;
    public String scheduleflag;
}
