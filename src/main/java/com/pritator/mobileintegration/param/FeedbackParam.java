/*
 * Carries a result report for a flow number: payType, an int status defaulting to 0, and a
 * message.
 */
package com.pritator.mobileintegration.param;

public class FeedbackParam {
    public String channelcode;
    public String tokenid;
    public String deviceid;
    public String flowNum;//流水号
    public String tranNum;//社银流水号
    public String payType;
    public int status;
    public String message;
}
