/*
 * Standalone parameter set that does not extend BaseParam, so it carries no tokenid; all three of
 * its fields have fixed default values.
 */
package com.pritator.mobileintegration.bean.param;

public class SignInParam {

    public String channelcode = "App";
    public String username = "YOUR_SIGN_IN_SECRET";
    public String password = "YOUR_SIGN_IN_SECRET";
}
