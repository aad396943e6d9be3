/*
 * Reads the active network from ConnectivityManager to tell whether it is connected and whether it
 * is Wi-Fi or mobile.
 */
package com.pritator.hlj.base.net.monitor

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connection state and type from the ConnectivityManager.
 */
object NetUtils {

    enum class NetType {
        WIFI, MOBILE, NONE
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing service or no active network both yield false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        return info != null && info.isConnected
    }

    @JvmStatic
    fun getAPNType(context: Context): NetType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo ?: return NetType.NONE
        // Any other transport type, such as Ethernet, maps to NONE.
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NetType.WIFI
            ConnectivityManager.TYPE_MOBILE -> NetType.MOBILE
            else -> NetType.NONE
        }
    }
}
