/*
 * Serializable holder of job-preference Strings. jobName and jobname are distinct fields that
 * differ only in case, and types, style and salary each have a separate ...Name field.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class ExceptJobBean implements Serializable{
    public String address;
    public String id;
    public String resumeId;
    public String salaryName;
    public String sfzh;
    public String typesName;
    public String styleName;
    public String types;
    public String jobName;
    public String salary;
    public String jobname;
    public String summary;
    public String style;
    public String channelcode;
}
