/*
 * Plain holder for an organisation's id, name and address strings.
 */
package com.pritator.mobileintegration.bean;

public class AllOrgInfoBean {
    public String orgAddress;
    public String orgId;
    public String orgName;
}
