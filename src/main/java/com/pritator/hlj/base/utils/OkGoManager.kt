package com.pritator.hlj.base.utils

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.log.LogUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Sends the app's JSON requests to the backend (ServerSetting) with OkHttp and parses the reply
 * with Gson, field by field as the beans declare them (a Kotlin `isApp` stays "isApp"). Each request
 * is tagged with the url it was given, so myCancelTag(url) cancels it.
 * Callbacks run on the main thread; a cancelled request calls back nothing.
 */
class OkGoManager private constructor() {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Calls sent and not yet answered, so myCancelTag also reaches a reply waiting for the main thread. */
    private val unanswered: MutableSet<Call> = java.util.Collections.synchronizedSet(HashSet())

    /**
     * POST of [param] as a JSON body; a String param is sent as it is.
     */
    fun <T> okGoRequestManage(url: String, param: Any?, clazz: Class<T>, callback: OkGoRequestCallback<T>) {
        val body = try {
            if (param is String) param else GSON.toJson(param)
        } catch (e: Exception) {
            deliverError(callback, e)
            return
        }
        LogUtil.e(TAG, "POST $url $body")
        val request = Request.Builder()
            .url(ServerSetting.resolve(url))
            .tag(url)
            .post(RequestBody.create(JSON_TYPE, body))
            .build()
        enqueue(request, clazz, callback)
    }

    fun <T> okGoRequestManageForGet(url: String, clazz: Class<T>, callback: OkGoRequestCallback<T>) {
        get(url, clazz, callback)
    }

    fun <T> okGoRequestManageForGet2(url: String, clazz: Class<T>, callback: OkGoRequestCallback<T>) {
        get(url, clazz, callback)
    }

    /** Cancels the queued and running requests sent with the url [tag]. */
    fun myCancelTag(tag: Any) {
        synchronized(unanswered) {
            for (call in unanswered) {
                if (tag == call.request().tag()) call.cancel()
            }
        }
    }

    private fun <T> get(url: String, clazz: Class<T>, callback: OkGoRequestCallback<T>) {
        LogUtil.e(TAG, "GET $url")
        val request = try {
            Request.Builder().url(ServerSetting.resolve(url)).tag(url).get().build()
        } catch (e: IllegalArgumentException) {
            deliverError(callback, e)
            return
        }
        enqueue(request, clazz, callback)
    }

    private fun <T> enqueue(request: Request, clazz: Class<T>, callback: OkGoRequestCallback<T>) {
        val sent = client.newCall(request)
        unanswered.add(sent)
        sent.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                unanswered.remove(call)
                if (!call.isCanceled) deliverError(callback, e)
            }

            override fun onResponse(call: Call, response: Response) {
                val result: T = try {
                    response.use {
                        val text = it.body()?.string()
                        if (!it.isSuccessful) {
                            throw IOException("HTTP " + it.code() + " for " + request.url())
                        }
                        LogUtil.e(TAG, text)
                        GSON.fromJson(text, clazz) ?: throw IOException("Empty reply for " + request.url())
                    }
                } catch (e: Exception) {
                    unanswered.remove(call)
                    if (!call.isCanceled) deliverError(callback, e)
                    return
                }
                mainHandler.post {
                    unanswered.remove(call)
                    if (!call.isCanceled) callback.onSuccess(result)
                }
            }
        })
    }

    private fun <T> deliverError(callback: OkGoRequestCallback<T>, throwable: Throwable) {
        LogUtil.e(TAG, throwable)
        mainHandler.post { callback.onError(throwable) }
    }

    companion object {
        private const val TAG = "OkGoManager"
        private const val TIMEOUT_SECONDS = 30L
        private val GSON = Gson()
        private val JSON_TYPE: MediaType? = MediaType.parse("application/json; charset=utf-8")

        private val manager: OkGoManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OkGoManager() }

        fun getInstance(): OkGoManager = manager
    }
}
