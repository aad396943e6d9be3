/*
 * Serializable. Carries all of GetAllHisInfoBean's fields except orderNum, plus appointment,
 * hospitalDes and hospitalLevel.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class GetHospitalDetailBean implements Serializable{
    public String hospitalPhone;
    public String hospitalId;
    public String appointment;
    public String hospitalDes;
    public String hospitalLevel;
    public String hospitalPictureBase64;
    public String hospitalAddr;
    public String hospitalName;
}
