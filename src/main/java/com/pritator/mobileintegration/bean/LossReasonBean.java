/*
 * Holds identity, time and reason strings plus an isFail flag that defaults to false.
 */
package com.pritator.mobileintegration.bean;

public class LossReasonBean {
    public String idCardNo;
    public String name;
    public String time;
    public String reason;
    public boolean isFail;
}
