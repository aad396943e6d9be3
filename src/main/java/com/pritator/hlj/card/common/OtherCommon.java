/*
 * Shared string constants for the response status codes 203 and 204.
 */
package com.pritator.hlj.card.common;

/**
 * 共用的响应状态码常量
 */
public class OtherCommon {

    public static final String RESPONSE_STATUS_CODE_203 = "203";
    public static final String RESPONSE_STATUS_CODE_204 = "204";

}
