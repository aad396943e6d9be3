/*
 * Holds an account id, a phone and a password entered twice as accountPwd and reAccountPwd.
 */
package com.pritator.mobileintegration.param;

public class CheckAccountPwdParam{
    public String accountId;
    public String accountPwd;
    public String phone;
    public String reAccountPwd;
}
