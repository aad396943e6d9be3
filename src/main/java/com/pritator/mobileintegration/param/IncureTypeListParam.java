/*
 * Paged query for one person's list, keyed by sfzh and xm.
 */
package com.pritator.mobileintegration.param;

public class IncureTypeListParam {
    public String channelcode="App";
    public String sfzh;
    public String xm;
    public int pageno;
    public int pagesize;
}
