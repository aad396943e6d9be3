/*
 * Plain picture parameter holder with public fields set directly; picType starts as "01" and
 * channelcode as "App", while every other field stays null until assigned.
 */
package com.pritator.hlj.register.bean.param.send.id_card;

public class PicParam {

    public String picType = "01";
    public String base64String;

    public String sfzh;
    public String picBase64;
    public String picId;
    public String xm;
    public String channelcode = "App";
    public String name;

    /**
     * The output covers every field except name, and includes the full base64 strings exactly as
     * stored.
     */
    @Override
    public String toString() {
        return "PicParam{" +
                "picType='" + picType + '\'' +
                ", base64String='" + base64String + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", picBase64='" + picBase64 + '\'' +
                ", picId='" + picId + '\'' +
                ", xm='" + xm + '\'' +
                ", channelcode='" + channelcode + '\'' +
                '}';
    }
}
