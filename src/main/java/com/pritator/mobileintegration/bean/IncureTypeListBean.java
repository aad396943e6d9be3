/*
 * Plain data holder of four public string fields, with no behaviour.
 */
package com.pritator.mobileintegration.bean;

public class IncureTypeListBean {
    public String cbxz;
    public String cbzt;
    public String title;
    public String url;
}
