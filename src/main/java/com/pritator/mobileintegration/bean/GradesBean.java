/*
 * Serializable holder of three string fields for one grade: amount, code and name.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class GradesBean implements Serializable{
    public String gradeAmount;
    public String gradeCode;
    public String gradeName;
}
