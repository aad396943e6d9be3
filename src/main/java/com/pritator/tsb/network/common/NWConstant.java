package com.pritator.tsb.network.common;

/**
 * @ClassName: NWConstant
 * @Description: 网络请求统一参数 以及其他
 */
public class NWConstant {
    /**
     * Key names for request parameters, not values; TOKEN_ID is "token" while the request bean
     * fields are tokenid and tokenId.
     */
    public static final String CHANNEL_CODE = "channelcode";//渠道代码

    public static final String TOKEN_ID = "token";
    public static final String DEVICE_ID = "deviceid";
}
