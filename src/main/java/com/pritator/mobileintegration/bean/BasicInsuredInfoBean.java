/*
 * Plain holder of seven String fields, from cbdw to xm, with no behavior.
 */
package com.pritator.mobileintegration.bean;

public class BasicInsuredInfoBean {
    public String cbdw;
    public String cbsj;
    public String cbzt;
    public String grxp;
    public String sbkh;
    public String sfzh;
    public String xm;
}
