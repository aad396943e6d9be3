/*
 * Holds the fields of an apply request; trainId defaults to 0 when unset.
 */
package com.pritator.mobileintegration.param;

public class AddApplyParam{
    public String channelcode;
    public String phone;
    public String sfzh;
    public long   trainId;
    public String xm;
}
