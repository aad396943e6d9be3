/*
 * Holds a collectTime and type pair as Strings, nothing more.
 */
package com.pritator.mobileintegration.bean;

public class CollectionBean {
    public String collectTime;
    public String type;
}
