/*
 * Plain parameter holder whose public fields are set directly before sending; only channelcode has
 * a starting value, "App", and every other field stays null until assigned.
 */
package com.pritator.hlj.register.bean.param.send.apply;

public class CardGetMessageParam {

    /**
     * 渠道号
     */
    public String channelcode = "App";

    /**
     * 设备号
     */
    public String deviceid;

    /**
     * 访问令牌
     */
    public String tokenid;

    /**
     * 身份证号码
     */
    public String sfzh;

    /**
     * 姓名
     */
    public String xm;

    /**
     * Prints all five fields with their raw values, so a null field appears as the text null.
     */
    @Override
    public String toString() {
        return "CardGetMessageParam{" +
                "channelcode='" + channelcode + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", tokenid='" + tokenid + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", xm='" + xm + '\'' +
                '}';
    }
}
