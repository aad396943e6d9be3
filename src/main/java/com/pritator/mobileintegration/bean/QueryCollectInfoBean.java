/*
 * Holds collected data, its collection time and a type, all as strings.
 */
package com.pritator.mobileintegration.bean;

public class QueryCollectInfoBean {
    public String collectdata;
    public String collecttime;
    public String type;
}
