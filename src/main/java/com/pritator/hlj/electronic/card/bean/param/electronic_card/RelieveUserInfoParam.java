/*
 * Request body for the relieveUserInfo call. Channel, device ID and token ID are read from
 * JinLinApp when the object is constructed, so an instance carries the values current at that
 * moment. regionCode and bindStatus are fixed, and only esscNo and signNo can be set afterwards.
 */
package com.pritator.hlj.electronic.card.bean.param.electronic_card;

import com.pritator.hlj.base.JinLinApp;

public class RelieveUserInfoParam {

    /**
     * 	业务类型
     * 	非必填
     */
    private String channelcode ="App";

    /**
     * 	设备Id
     * 	非必填
     */
    private String deviceid = JinLinApp.Companion.getMDeviceId();

    /**
     * 	客户端登录凭证ID
     * 	非必填
     */
    private String tokenid = JinLinApp.Companion.getMTokenId();

    /**
     * 	身份证号码
     * 	必填
     */
    private String esscNo="";

    /**
     * 	地区码
     * 	非必填
     */
    private String regionCode ="220200";

    /**
     * 	签约编号
     * 	必填
     */
    private String signNo="";

    /**
     * 	绑定状态
     * 	非必填
     */
    private String bindStatus ="2";

    /**
     * Does nothing itself; the field initializers do the work. Creating a new instance per request
     * picks up the current device and token values.
     */
    public RelieveUserInfoParam() {
    }

    public String getEsscNo() {
        return esscNo;
    }

    public void setEsscNo(String esscNo) {
        this.esscNo = esscNo;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    @Override
    public String toString() {
        return "RelieveUserInfoParam{" +
                "channelcode='" + channelcode + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", tokenid='" + tokenid + '\'' +
                ", esscNo='" + esscNo + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", signNo='" + signNo + '\'' +
                ", bindStatus='" + bindStatus + '\'' +
                '}';
    }
}
