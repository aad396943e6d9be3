/*
 * Area lookup request; channelcode is preset to "App", and areaCode with areaLevel selects the
 * area.
 */
package com.pritator.mobileintegration.param;

public class GetAreaParam {
    public String channelcode="App";
    public String areaCode;
    public String areaLevel;
    public String tokenid;
    public String deviceid;
}
