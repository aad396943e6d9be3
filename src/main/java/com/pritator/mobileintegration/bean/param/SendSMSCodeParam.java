package com.pritator.mobileintegration.bean.param;

/**
 * Does not extend BaseParam, so no channel or token id is sent with it.
 */
public class SendSMSCodeParam {

    /**
     * accountId :
     * sfzh :
     * smsType : 1,2,3
     */

    /**
     * 注册的时候传输
     */
    public String accountId;
    /**
     * 注册的时候传输
     */
    public String phone;
    /**
     * 1:验证码登陸 2：注册 3 ：忘记密码
     */
    public String smsType;
    /**
     * 注册的时候传输
     */
    public String sfzh;
}
