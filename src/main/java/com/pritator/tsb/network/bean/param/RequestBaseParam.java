package com.pritator.tsb.network.bean.param;

/**
 * @ClassName: RequestBaseParam
 * @Description: 共有数据
 */
public class RequestBaseParam {
    /**
     * Default sent with every request; subclasses may overwrite it before sending.
     */
    public String channelcode = "TSB";//渠道代码（必填）
    public String tokenid;
    public String tokenId;
    public String deviceid;//设备ID
}
