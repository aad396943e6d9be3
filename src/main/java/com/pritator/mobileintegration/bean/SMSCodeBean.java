/*
 * Holds a captcha with timeout and validity strings, and no logic.
 */
package com.pritator.mobileintegration.bean;

public class SMSCodeBean {
    public String captcha;
    public String captchaTimeout;
    public String validity;

}
