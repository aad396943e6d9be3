/*
 * Job list query holder combining single-value filters, list-valued filters and paging fields.
 */
package com.pritator.mobileintegration.param;

import java.util.List;

public class GetJobListParam {
    public String channelcode="App";
    public String coId;
    public String name;
    public String industry;
    public String salaryMax;
    public String salaryMin;
    public String workingSeniority;
    /**
     * These list filters default to null rather than to empty lists, so any reader must null-check
     * them.
     */
    public List<String> industryList;
    public List<String> jobPropertyList;
    public List<String> salary;
    public List<String> educationList;
    public List<String> workingSeniorityList;
    public String jobProperty;
    public String education;
    public String id;
    public String areaId;
    /**
     * Both paging fields start at 0 because no default is set here, unlike classes that preset a
     * page size.
     */
    public long pagesize;
    public long pageno;
    public String sfzh;
    public String updateTime;
}
