/*
 * Base request fields that CheckCardValidityParam inherits.
 */
package com.pritator.hlj.register.bean.param;

import com.pritator.hlj.base.JinLinApp;

public class BaseParam {
    public String channelcode = "App";
    /**
     * Read once at construction, so later token changes never reach an existing instance.
     */
    public String tokenid = JinLinApp.Companion.getMTokenId();
}
