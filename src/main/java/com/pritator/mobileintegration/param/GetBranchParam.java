package com.pritator.mobileintegration.param;

/**
 * Paged branch query with a coordinate pair; the int and double fields default to 0 when unset.
 */
public class GetBranchParam {
    public String channelcode;
    public int    pageno;//当前页
    public int    pagesize;//每页条数
    public String servicesCode;
    public double longitude;
    public double latitude;
    public String tokenid;
    public String deviceid;

}
