/*
 * Shared string constants: two tag keys, of which TAG_SIGN_NO names the stored sign number
 * preference, and three action type codes.
 */
package com.pritator.hlj.electronic.card.common;

public class OtherCommon {

    public static final String TAG_BUSI_SEQ = "TAG_BUSI_SEQ";
    public static final String TAG_SIGN_NO = "TAG_SIGN_NO";

    public static final String ACTION_TYPE_006 = "006";
    public static final String ACTION_TYPE_003 = "003";
    public static final String ACTION_TYPE_001 = "001";
}
