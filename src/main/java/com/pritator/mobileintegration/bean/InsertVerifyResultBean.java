/*
 * Holds verification result fields; score and threshold are kept as strings, not numbers.
 */
package com.pritator.mobileintegration.bean;

public class InsertVerifyResultBean {
    public String operationId;
    public String score;
    public String threshold;
    public String verifyId;
    public String verifyTime;
}
