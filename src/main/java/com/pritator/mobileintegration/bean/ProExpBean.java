/*
 * Serializable holder of one experience entry linked by resumeId, with its begin and end times
 * kept as strings.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class ProExpBean implements Serializable {

    public String id;
    public String name;
    public String resumeId;
    public String position;
    public String proSummary;
    public String beginTime;
    public String endTime;

}
