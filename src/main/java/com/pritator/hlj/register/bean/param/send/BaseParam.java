/*
 * Base request fields like the other BaseParam, except that tokenid here starts null until the
 * caller sets it.
 */
package com.pritator.hlj.register.bean.param.send;

public class BaseParam {
    public String channelcode = "App";
    public String tokenid;
}
