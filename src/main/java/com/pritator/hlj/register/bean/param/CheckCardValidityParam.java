/*
 * Adds xm, sfzh and certValidity to the channelcode and tokenid inherited from BaseParam.
 */
package com.pritator.hlj.register.bean.param;

/**
 * 身份证是否过期
 */

public class CheckCardValidityParam extends BaseParam {
    public String xm;
    public String sfzh;
    public String certValidity;
}
