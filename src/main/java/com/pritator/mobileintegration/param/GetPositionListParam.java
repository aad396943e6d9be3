/*
 * Position list request keyed by area code or name and a pCode.
 */
package com.pritator.mobileintegration.param;

public class GetPositionListParam {
    public String areaCode;
    public String areaName;
    public String tokenid;
    public String deviceid;
    public String pCode;
}
