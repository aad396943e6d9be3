/*
 * Plain holder of a name and a hire count, both kept as strings.
 */
package com.pritator.mobileintegration.bean;

public class JobListBean {

    /**
     * 职位名称
     */
    public String name;
    /**
     * 招聘人数
     */
    public String hireNum;
}
