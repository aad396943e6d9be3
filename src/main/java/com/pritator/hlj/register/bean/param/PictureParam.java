/*
 * Request holder for a picture and its id and type, plus channel, device and token fields;
 * channelcode defaults to App and the rest start null.
 */
package com.pritator.hlj.register.bean.param;

public class PictureParam {

    public String picId;
    public String picType;
    public String picBase64;
    public String channelcode = "App";
    public String deviceid;
    public String tokenid;

    @Override
    public String toString() {
        // Includes picBase64 in full, so the output grows with the picture data.
        return "PictureParam{" +
                "picId='" + picId + '\'' +
                ", picType='" + picType + '\'' +
                ", picBase64='" + picBase64 + '\'' +
                ", channelcode='" + channelcode + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", tokenid='" + tokenid + '\'' +
                '}';
    }
}
