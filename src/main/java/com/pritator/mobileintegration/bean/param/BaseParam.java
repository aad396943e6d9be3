/*
 * Request parameter base: channelcode is fixed, and tokenid is read from JinLinApp once for each
 * new instance.
 */
package com.pritator.mobileintegration.bean.param;

import com.pritator.hlj.base.JinLinApp;

public class BaseParam {

    public String channelcode = "App";
    public String tokenid = JinLinApp.Companion.getMTokenId();
}
