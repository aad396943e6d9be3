/*
 * Wraps a single String flowNum with no other fields or logic.
 */
package com.pritator.mobileintegration.bean;

public class CreateFlowNumBean {
    public String flowNum;
}
