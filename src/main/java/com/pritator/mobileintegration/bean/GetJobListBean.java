/*
 * Holds one job entry as Strings. id, jobId and coId are separate identifiers, and the salary
 * range is kept in salaryMin and salaryMax.
 */
package com.pritator.mobileintegration.bean;

public class GetJobListBean {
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
    public String updateTime;
    public String education;
    public String jobTypesName;
    public String jobProperty;
    public String collectTime;
    public String applyTime;
    public String workingSeniority;
    public String workingSeniorityName;
    public String educationName;
    public String applyType;
    public String areaId;
    public String jobId;
    public String areaIdName;

    /**
     * Starts as true, unlike the false default of the other boolean fields in these beans. An
     * object built without setting it therefore reads true.
     */
    public boolean isCollect = true;

}
