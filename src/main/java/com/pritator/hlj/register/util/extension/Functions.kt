/*
 * Adds Retrofit accessors to the app's companion object; each logs a marker and returns what
 * Constants supplies, and initRetrofit calls getRetrofit only for that side effect, discarding the
 * returned instance.
 */
package com.pritator.hlj.register.util.extension

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.register.network.retrofit.RetrofitAPIImpl
import com.pritator.hlj.register.util.LogUtil
import com.pritator.hlj.register.util.constant.Constants
import retrofit2.Retrofit

fun JinLinApp.Companion.getRetrofit(): Retrofit {
    LogUtil.e("TAG", "JinLinApp.Companion.getRetrofit()")
    return Constants.getRetrofit()
}

fun JinLinApp.Companion.getRetrofitAPI(): RetrofitAPIImpl? {
    LogUtil.e("TAG", "JinLinApp.Companion.getRetrofitAPI()")
    return Constants.getRetrofitAPI()
}

fun JinLinApp.Companion.initRetrofit() {
    getRetrofit()
}
