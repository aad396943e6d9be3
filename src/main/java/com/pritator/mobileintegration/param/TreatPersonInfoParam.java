/*
 * Identifies a person by sfzh and xm on a given channel.
 */
package com.pritator.mobileintegration.param;

public class TreatPersonInfoParam {
    public String channelcode;
    public String sfzh;
    public String xm;
}
