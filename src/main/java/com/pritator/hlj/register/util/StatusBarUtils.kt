package com.pritator.hlj.register.util

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarUtils {

    /** Asks for dark status-bar icons; 1 when the system could take it, 0 when it couldn't. */
    @JvmStatic
    fun StatusBarLightMode(activity: Activity): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return 0
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        return 1
    }
}
