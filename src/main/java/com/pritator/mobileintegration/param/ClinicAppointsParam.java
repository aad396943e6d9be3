package com.pritator.mobileintegration.param;

import java.io.Serializable;

/**
 * This class implements Serializable but declares no serialVersionUID. Adding or removing a field
 * changes the computed id, and data serialized before the change can then no longer be read.
 */
public class ClinicAppointsParam implements Serializable{
    public String channelcode="App";
    public String hospitalId;   //医院id
    public String hospitalName; //医院名称
    public String deptCode;     //科室id
    public String deptName; //科室名称
    public String doctorName;   //医生名称
    public String doctorNo; //医生标识
    public String patientName;  //就诊人姓名
    public String patientSex;   //就诊人性别
    public String patientIdcard;    //就诊人身份证号
    public String patientPhone; //就诊人电话
    public String clinicDateAndTime;  //出诊时间
    public String clinicDate;   //出诊时间
    public String timeInterval; //时间间隔，如果是上下午就传对应的值如果具体时间段就传00：00：00-00：00
    public String orderType;    //预约类型
    public String cardType; //卡类型
    public String patientBirthday;  //就诊人生日
    public String clinicLabel;  //看诊标签
    public String ext1; //预留字段1
    public String ext2; //预留字段2
    /**
     * Each fee is held twice, as a long here and as a string in the m-prefixed fields. Nothing in
     * this class keeps the two forms in step.
     */
    public long amountFee;
    /**
     * Set to 0 outside a transaction, as the original comment says.
     */
    public long clinicFee;   //诊断费用(只供交易时候用，非交易时候设为0)
    public long registrationFee; //挂号费用(只供交易时候用，非交易时候设为0)
    public String mamountFee;
    public String mregistrationFee; //挂号费用(只供交易时候用，非交易时候设为0)
    public String mclinicFee;   //诊断费用(只供交易时候用，非交易时候设为0)
}
