package com.pritator.hlj.insurance.bean.param.person;

import com.pritator.hlj.base.JinLinApp;

/**
 * 参保人查询参数: the person a work-injury or maternity query is about.
 */
public class InsuranceBaseParam {

    private String channelcode = "APP";
    private String deviceid = JinLinApp.mDeviceId;
    private String tokenid = JinLinApp.mTokenId;
    private String xm;
    private String sfzh;

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }
}
