/*
 * Carries three String values, accountId, channelcode and deviceid, with no behavior.
 */
package com.pritator.mobileintegration.bean;

public class AccountInfoParam {
    public String accountId;
    public String channelcode;
    public String deviceid;
}
