/*
 * Holds an id, name and summary as public Strings.
 */
package com.pritator.mobileintegration.bean;

public class GetCoDetailBean {
    public String id;
    public String summary;
    public String name;
}
