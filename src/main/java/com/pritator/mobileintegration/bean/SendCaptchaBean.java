/*
 * Has the same three captcha fields as SMSCodeBean, held as strings, with no logic.
 */
package com.pritator.mobileintegration.bean;

public class SendCaptchaBean {

    public String captcha;
    public String captchaTimeout;
    public String validity;

}
