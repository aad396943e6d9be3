/*
 * Serializable holder with the same seven string fields as ProExpBean, describing one entry linked
 * by resumeId.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class WorkExpBean implements Serializable {

    public String id;
    public String name;
    public String resumeId;
    public String position;
    public String proSummary;
    public String beginTime;
    public String endTime;

}
