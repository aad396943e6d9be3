/*
 * Pairs a salary string with an isSelect flag that starts false.
 */
package com.pritator.mobileintegration.bean;

public class SelectSalaryBean {
    public String salary;
    public boolean isSelect;
}
