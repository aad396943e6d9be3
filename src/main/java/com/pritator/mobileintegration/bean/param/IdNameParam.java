package com.pritator.mobileintegration.bean.param;

/**
 * Adds sfzh and xm strings to the inherited channelcode and tokenid fields.
 */
public class IdNameParam extends BaseParam {

    /**
     * 身份证号
     */
    public String sfzh;
    /**
     * 姓名
     */
    public String xm;
}
