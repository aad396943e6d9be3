/*
 * Holds one verification record; its constructor sets five of the six fields.
 */
package com.pritator.mobileintegration.bean;

public class VerifyRecordBean {
    public String verifyTime;
    public String channel;
    public String verifyResult;
    public String failReason;
    public String type;
    public String verifyTypeName;

    /**
     * As the only constructor, it requires all five values at creation; verifyTypeName stays null
     * unless it is assigned afterwards.
     */
    public VerifyRecordBean(String verifyTime, String channel, String verifyResult, String failReason, String type) {
        this.verifyTime = verifyTime;
        this.channel = channel;
        this.verifyResult = verifyResult;
        this.failReason = failReason;
        this.type = type;
    }
}
