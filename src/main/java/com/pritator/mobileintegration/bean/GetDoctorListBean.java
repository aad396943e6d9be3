/*
 * Holds one doctor list entry, all as Strings, including orderNum and scheduleflag.
 */
package com.pritator.mobileintegration.bean;

public class GetDoctorListBean {
    public String doctorTitle;
    public String doctorPictBase64;
    public String doctorName;
    public String doctorNo;
    public String orderNum;
    public String scheduleflag;
}
