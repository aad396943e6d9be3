/*
 * Shared request parameter names; TOKEN_ID's value is "token", not "tokenid".
 */
package com.pritator.hlj.register.network.common;

/**
 * 网络请求通用参数字段
 */
public class NWConstant {

    public final static String DEVICE_ID = "deviceid";

    public final static String TOKEN_ID = "token";

    public final static String CHANNEL_CODE = "channelcode";
}
