/*
 * Holds verifyTime, score, threshold and operationId, with score and threshold stored as Strings.
 */
package com.pritator.mobileintegration.bean;

public class FaceVerificationBean {
    public String verifyTime;
    public String score;
    public String threshold;
    public String operationId;
}
