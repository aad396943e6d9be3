/*
 * Holds day, week and clinicDate strings plus an isSelected flag that starts false.
 */
package com.pritator.mobileintegration.bean;

public class WeekDay {
    public String day;
    public String week;
    public String clinicDate;
    public boolean isSelected;
}
