/*
 * Contract for building Retrofit clients for a base URL, optionally with a certificate stream and
 * its password, and for subscribing a Subscriber to an Observable request.
 */
package com.pritator.hlj.register.network.inter;

import android.content.Context;

import java.io.InputStream;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public interface RetrofitAPIInterface {

    //初始化网络通讯相关配置
   Retrofit initRetrofit(Context mContext, String baseUrl);

   Retrofit initVerifyRetrofit(Context mContext, String baseUrl, InputStream isCert, String isCertPsw);

    //请求数据统一处理
     <T> void toSubscribe(Observable<T> o, Subscriber<T> s);
}
