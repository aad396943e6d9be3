/*
 * Stand-in for the electronic social-security card SDK (hc.mhis.paic.com.essclibrary, com.pingan.ai,
 * com.esscpermission), a sign-in and identity service that cannot be had here. Only the members
 * EsscSDK and the app call. The SDK's shared HTTP client.
 */
package com.pingan.ai.request.biap.net;

import okhttp3.OkHttpClient;

public final class OkHttpUtils {

    public static OkHttpClient httpInstance;

    public static synchronized void init() {
        if (httpInstance == null) {
            httpInstance = new OkHttpClient();
        }
    }

    public static OkHttpClient getInstance() {
        init();
        return httpInstance;
    }
}
