/*
 * Request body carrying a name and ID number plus the inherited device ID, with the channel code
 * fixed to "TSB".
 */
package com.pritator.tsb.network.bean.param;

/**
 * @ClassName: IdCardParam
 * @Description: 身份证参数
 */
public class IdCardParam extends RequestBaseParam{

    public String sfzh;//身份证号码
    public String xm;//姓名

    public IdCardParam(){}

    public IdCardParam(String xm,String sfzh,String deviceid) {
        this.deviceid = deviceid;
        this.channelcode = "TSB";
        this.sfzh = sfzh;
        this.xm = xm;
    }
}
