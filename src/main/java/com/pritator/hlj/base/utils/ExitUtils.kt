package com.pritator.hlj.base.utils

import android.os.Process

/**
 * Ends the app's process once its main screen is gone.
 */
object ExitUtils {

    @JvmStatic
    fun exit() {
        Process.killProcess(Process.myPid())
    }
}
