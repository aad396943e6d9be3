/*
 * Reads busiSeq from a JSON result string through the parsed bean, and returns the input unchanged
 * whenever it is null, fails to parse, or has an empty busiSeq.
 */
package com.pritator.hlj.electronic.card.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.electronic.card.bean.onSceneResultBean;

/**
 * 流水号解析
 *
 */
public class BusiSeqUtil {

    public static String getBusiSeq(String onSceneResult) {
        if (onSceneResult == null) return onSceneResult;
        onSceneResultBean onSceneResultBean = null;
        try {
            onSceneResultBean = JSONObject.parseObject(onSceneResult, com.pritator.hlj.electronic.card.bean.onSceneResultBean.class);
        } catch (Exception e) {
            LogUtil.e(e);
            return onSceneResult;
        }
        // Callers cannot tell a fallback from a real sequence: for example, input {"x":1} parses
        // to a bean with no busiSeq and comes back as itself.
        if (onSceneResultBean == null || TextUtils.isEmpty(onSceneResultBean.getBusiSeq()))
            return onSceneResult;
        return onSceneResultBean.getBusiSeq();
    }

}
