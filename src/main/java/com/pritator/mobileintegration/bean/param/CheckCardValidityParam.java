package com.pritator.mobileintegration.bean.param;

/**
 * Adds sfzh, xm and certValidity strings to the inherited channelcode and tokenid fields.
 */
public class CheckCardValidityParam extends BaseParam {
    public String sfzh;
    public String xm;
    /**
     * 证书有效期
     */
    public String certValidity;
}
