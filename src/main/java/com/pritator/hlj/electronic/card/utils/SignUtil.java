/*
 * Posts a signing request as a JSON body to the sign URL from Biap and delivers the outcome to a
 * NetCallback on OkHttp's callback thread, not the caller's. The two short overloads fill the
 * fields they lack with null. Each request is tagged with the sign URL, which cancelTag later
 * matches against the queued and running calls in the dispatcher of OkHttpUtils.httpInstance to
 * cancel them.
 */
package com.pritator.hlj.electronic.card.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.pingan.ai.request.biap.Biap;
import com.pingan.ai.request.biap.net.OkHttpUtils;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.electronic.card.callback.NetCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignUtil {

    /**
     * Content type sent with every request body built below.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * Short form: signSeq, signNo, historyFlag and openId are null, but all except openId are
     * still put into the map.
     */
    public static void sign(String cardID, String name, String personType, NetCallback callback) {
        sign(cardID, name, null, null, null, personType, null, null, callback);
    }

    /**
     * Same as the short form, but passes signNo through.
     */
    public static void sign(String cardID, String name, String personType, String signNo, NetCallback callback) {
        sign(cardID, name, null, null, signNo, personType, null, null, callback);
    }

    public static void sign(String cardID, String name, String string, String signSeq, String signNo, String personType,
                            String historyFlag, String openId, final NetCallback callback) {

        // Capacity 10 covers the at most nine keys put below.
        Map<String, Object> params = new HashMap<>(10);
        params.put("accessKey", "YOUR_ACCESS_KEY");
        params.put("channelNo", "YOUR_CHANNEL_NO");
        LogUtil.e("SignUtil aab301");
        LogUtil.e(string + "");
        params.put("aac002", cardID);
        params.put("aac003", name);
        params.put("signSeq", signSeq);
        params.put("signNo", signNo);
        params.put("aac067", personType);
        params.put("historyFlag", historyFlag);
        // openId is added only when non-empty, unlike the other fields, which are put even when
        // null.
        if (!TextUtils.isEmpty(openId)) {
            params.put("openId", openId);
        }
        RequestBody requestBody = RequestBody.create(JSON, JSONObject.toJSONString(params));

        // The tag equals the URL so that cancelTag can find this call while it is queued or
        // running.
        Request request = new Request.Builder().tag(Biap.getInstance().getSignUrl()).url(Biap.getInstance().getSignUrl()).post(requestBody).build();

        // enqueue returns at once; later exactly one of the two methods below runs, and a call
        // cancelled through cancelTag ends in onFailure.
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With no callback, a failure is dropped without any report.
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // A non-2xx response is reported through onFail; a null callback gets no answer.
                try {
                    if (response.isSuccessful() && callback != null) {
                        // If the body has no "result" key, onSuccess receives null; a body that
                        // cannot be read as expected is reported through onFail.
                        String result;
                        try {
                            // The map is raw, so if result is not a string the cast on the next
                            // line throws ClassCastException, which the catch turns into onFail; a
                            // body of JSON null makes map null and fails the same way.
                            Map map = JSONObject.parseObject(response.body().string(), Map.class);
                            result = (String) map.get("result");
                        } catch (IOException | RuntimeException e) {
                            callback.onFail(e.getMessage());
                            return;
                        }
                        // onSuccess runs outside the inner try, so an exception thrown by the
                        // callback itself is not reported through onFail.
                        callback.onSuccess(result);
                    } else if (callback != null) {
                        callback.onFail("HTTP " + response.code());
                    }
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return after onFail.
                    response.close();
                }
            }
        });
    }

    /**
     * 只取消鉴权的网络请求
     */
    public static void cancelTag() {
        // Cancels only calls tagged with the current sign URL, matching the tag that sign sets.
        cancelTag(Biap.getInstance().getSignUrl());
    }

    /**
     * 按标签取消网络请求
     */
    private static void cancelTag(Object tag) {
        // Both queued and running calls are scanned, since a sign request may be in either state
        // when this runs.
        for (Call call : OkHttpUtils.httpInstance.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                LogUtil.e(">>>>>>>>>>>>> cancelTag1");
                LogUtil.e(tag);
                call.cancel();
            }
        }
        for (Call call : OkHttpUtils.httpInstance.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                LogUtil.e(">>>>>>>>>>>>> cancelTag2");
                LogUtil.e(tag);
                call.cancel();
            }
        }
    }
}
