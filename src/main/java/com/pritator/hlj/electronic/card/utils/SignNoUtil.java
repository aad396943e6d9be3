/*
 * Parses a result JSON string into OnResultBean and stores its signNo under TAG_SIGN_NO through
 * PreferenceUtil with the application context. Null input, unparsable input or an empty signNo
 * leaves the stored value untouched, and parse errors are only logged.
 */
package com.pritator.hlj.electronic.card.utils;

import static com.pritator.hlj.electronic.card.common.OtherCommon.TAG_SIGN_NO;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.pritator.hlj.base.JinLinApp;
import com.pritator.hlj.base.utils.PreferenceUtil;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.electronic.card.bean.OnResultBean;

/**
 * 签约号保存
 *
 */
public class SignNoUtil {

    public static void record(String onSceneResult) {
        if (onSceneResult == null) return;
        OnResultBean onResult = null;
        try {
            onResult = JSONObject.parseObject(onSceneResult, OnResultBean.class);
        } catch (Exception e) {
            LogUtil.e(e);
            return;
        }
        if (onResult == null || TextUtils.isEmpty(onResult.getSignNo())) return;

        // Writes only when nothing is stored yet or the stored value differs, so an identical sign
        // number causes no write.
        String temp = PreferenceUtil.get(JinLinApp.getContext(), TAG_SIGN_NO);
        if (TextUtils.isEmpty(temp)) {
            PreferenceUtil.set(JinLinApp.getContext(), TAG_SIGN_NO, onResult.getSignNo());
        } else {
            if (!onResult.getSignNo().equals(temp)) {
                PreferenceUtil.set(JinLinApp.getContext(), TAG_SIGN_NO, onResult.getSignNo());
            }
        }
    }
}
