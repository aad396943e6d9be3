/*
 * Holds four public string fields for one job entry, all set together through the single
 * constructor.
 */
package com.pritator.mobileintegration.bean;

public class JobRecord {

    public String job;

    public String time;

    public String location;

    public String money;

    public JobRecord(String job, String time, String location, String money) {
        this.job = job;
        this.time = time;
        this.location = location;
        this.money = money;
    }
}
