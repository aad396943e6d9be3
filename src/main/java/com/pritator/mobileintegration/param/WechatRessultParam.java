/*
 * Holds a single int error code, which defaults to 0 when not set.
 */
package com.pritator.mobileintegration.param;

public class WechatRessultParam {
    public int errCode;
}
