package com.pritator.mobileintegration.param;

public class HangingParam {
    public String channelcode="App";
    /**
     * Two field pairs hold the same kind of value under different names. Nothing here keeps them
     * equal.
     */
    public String xm;//  姓名
    public String name;//	姓名
    public String sfzh;//	身份证号
    public String idCardNo;//	身份证号
    public String sbkh;//  	社保卡号
}
