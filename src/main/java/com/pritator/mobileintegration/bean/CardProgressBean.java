/*
 * Holds status and five time fields, applytime through insuretime, as Strings, together with sbkh,
 * sfzh and xm.
 */
package com.pritator.mobileintegration.bean;

public class CardProgressBean {
    public String applytime;
    public String banktime;
    public String citytime;
    public String gettime;
    public String insuretime;
    public String sbkh;
    public String sfzh;
    public String status;
    public String xm;
}
