/*
 * Sign-on request whose username, password and channelcode all come preset in every new instance.
 */
package com.pritator.mobileintegration.param;

public class SignOnParam{
    public String username = "ac81e8f619f7ae594d62e108848fc6e8";
    public String password = "ac81e8f619f7ae594d62e108848fc6e8";
    public String channelcode = "App";

}
