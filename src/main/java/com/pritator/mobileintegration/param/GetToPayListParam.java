/*
 * Paged query for items to pay, filterable by payNum, hospitalName and insureCode, for the person
 * given by sfzh and xm.
 */
package com.pritator.mobileintegration.param;

public class GetToPayListParam {
    public String channelcode;
    public int    pageno;//当前页
    public int    pagesize;//每页条数
    public String tokenid;
    public String deviceid;
    public String payNum;
    public String hospitalName;
    public String insureCode;
    public String sfzh;
    public String xm;
}
