/*
 * Order fields for opening an Alipay payment; every value, including the amounts and the timeout,
 * is held as a String.
 */
package com.pritator.mobileintegration.param;

public class OpenAlipayParam {
    public String body;
    public String subject;
    public String orderNum;
    public String totalAmount;
    public String money;
    public String productCode;
    public String outTradeNo;
    public String notifyUrl;
    public String timeoutExpress;
    public String type;
}
