/*
 * Asks for one item's detail by trainId for the person given in sfzh and xm.
 */
package com.pritator.mobileintegration.param;

public class SelectMessageDetailParam {
    public String channelcode;
    public String sfzh;
    public String xm;
    public long   trainId;
}
