/*
 * Holds five strings for one message entry, including title, url and picUrl.
 */
package com.pritator.mobileintegration.bean;

public class VagueMsgListBean {
    public String cmd;
    public String description;
    public String picUrl;
    public String title;
    public String url;
}
