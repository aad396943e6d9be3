/*
 * Request holder for account certification, carrying picture ids, an account id, a string isApp
 * flag and channel, device and token fields. Only channelcode has a default, App; every other
 * field starts null.
 */
package com.pritator.hlj.register.bean.param.send;

public class AccountCertParam {

    public String appComparePicId;
    public String isApp;
    public String tokenid;
    public String channelcode = "App";
    public String deviceid;
    public String idcardPicUp;
    public String idcardPicDown;
    public String accountId;

    @Override
    public String toString() {
        // Prints fields in a different order from their declarations, starting with channelcode,
        // deviceid and tokenid.
        return "AccountCertParam{" +
                "channelcode='" + channelcode + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", tokenid='" + tokenid + '\'' +
                ", isApp='" + isApp + '\'' +
                ", appComparePicId='" + appComparePicId + '\'' +
                ", idcardPicUp='" + idcardPicUp + '\'' +
                ", idcardPicDown='" + idcardPicDown + '\'' +
                ", accountId='" + accountId + '\'' +
                '}';
    }
}
