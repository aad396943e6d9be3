package com.pritator.hlj.base.utils

import android.content.Context

/**
 * Facts about the installed app shown to the user.
 */
object PhoneInfoUtils {

    @JvmStatic
    fun getVersionName(context: Context): String = VersionUtil.getVersionName(context) ?: ""
}
