/*
 * String fields of a payment order, including sign and nonce_str, with no logic.
 */
package com.pritator.mobileintegration.bean;

public class OpenAlipayBean {
    public String appid;
    public String body;
    public String mch_id;
    public String nonce_str;
    public String prepay_id;
    public String sign;
    public String timestamp;
}
