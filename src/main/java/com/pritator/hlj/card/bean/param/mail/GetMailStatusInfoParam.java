/*
 * Holds a fixed channel code, device and token ids read from JinLinApp at construction, and the
 * sfzh and xm set afterwards, which default to empty strings.
 */
package com.pritator.hlj.card.bean.param.mail;

import com.pritator.hlj.base.JinLinApp;

/**
 * 邮寄状态查询请求参数（mailApply、getMailStatusInfo）
 */
public class GetMailStatusInfoParam {

    private String channelcode = "App";
    private String deviceid = JinLinApp.Companion.getMDeviceId();
    private String tokenid = JinLinApp.Companion.getMTokenId();
    private String sfzh = "";
    private String xm = "";

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
