/*
 * Reads, writes and removes String keys in the file that Preference uses; with a null context, get
 * gives null and the other calls do nothing.
 */
package com.pritator.hlj.base.utils

import android.content.Context

/**
 * String values in the same SharedPreferences as [Preference].
 */
object PreferenceUtil {

    @JvmStatic
    fun get(context: Context?, key: String): String? = Preference.preferences(context)?.getString(key, null)

    @JvmStatic
    fun set(context: Context?, key: String, value: String?) {
        Preference.preferences(context)?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun remove(context: Context?, key: String) {
        Preference.preferences(context)?.edit()?.remove(key)?.apply()
    }
}
