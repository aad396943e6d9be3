/*
 * Holds one position entry. salary, salaryMin and salaryMax are Strings, so any numeric comparison
 * needs parsing first.
 */
package com.pritator.mobileintegration.bean;

public class GetCoPosListBean {
    public String salaryName;
    public String name;
    public String coName;
    public String id;
    public String coId;
    public String salaryMin;
    public String address;
    public String hireNum;
    public String salary;
    public String salaryMax;
}
