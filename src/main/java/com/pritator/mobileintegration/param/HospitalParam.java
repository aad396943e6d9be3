/*
 * Hospital lookup request narrowing by hospital, department, doctor and date; pagesize is a long
 * defaulting to 0.
 */
package com.pritator.mobileintegration.param;

public class HospitalParam {
    public String channelcode="App";
    public String deptCode;     //科室id
    public String doctorNo;     //医生编码
    public String clinicDate;   //查询日期
    public String hospitalName; //医院名称
    public long pagesize; //每页大小
    public String hospitalId; //医院id
}
