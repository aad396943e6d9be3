/*
 * Serializable record of one education entry, carrying resumeId alongside its own id.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class EduExpBean implements Serializable{
    public String graduateTime;
    public String resumeId;
    public String name;
    public String education;
    public String id;
    public String major;
}
