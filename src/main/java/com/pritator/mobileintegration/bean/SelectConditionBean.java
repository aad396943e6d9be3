/*
 * Holds three string lists named date, grade and profession; each stays null until assigned.
 */
package com.pritator.mobileintegration.bean;

import java.util.List;

public class SelectConditionBean {
    public  List<String> date;
    public List<String> grade;
    public List<String> profession;
}
