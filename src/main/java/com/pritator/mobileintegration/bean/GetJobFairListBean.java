/*
 * Holds one fair entry. beginTime, endTime and status are Strings, not dates or numbers.
 */
package com.pritator.mobileintegration.bean;

public class GetJobFairListBean {
    public String tel;
    public String name;
    public String id;
    public String beginTime;
    public String endTime;
    public String address;
    public String organizer;
    public String status;
}
