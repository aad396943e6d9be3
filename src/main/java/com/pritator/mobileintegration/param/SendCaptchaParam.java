/*
 * Holds a phone or account target, an smsType and a captcha; channelcode starts as "App".
 */
package com.pritator.mobileintegration.param;

public class SendCaptchaParam  {
    public String channelcode = "App";
    public String phone;    //用户手机号码
    public String accountId;    //用户账号
    public String smsType;  //短信类型
    public String captcha;  //验证码
    public String sfzh;
}
