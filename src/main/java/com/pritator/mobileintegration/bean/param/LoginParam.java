package com.pritator.mobileintegration.bean.param;

/**
 * Adds accountId and accountPwd to the inherited channelcode and tokenid fields.
 */
public class LoginParam extends BaseParam {
    public String accountId;
    public String accountPwd;
}
