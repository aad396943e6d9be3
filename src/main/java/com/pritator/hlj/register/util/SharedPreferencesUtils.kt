package com.pritator.hlj.register.util

import android.content.Context
import com.pritator.hlj.base.utils.Preference

/**
 * Values in the same SharedPreferences as the base module's Preference.
 */
object SharedPreferencesUtils {

    @JvmStatic
    fun getString(context: Context?, key: String): String = Preference.preferences(context)?.getString(key, null) ?: ""

    /** The int stored under [key], 0 when there is none. */
    @JvmStatic
    fun getInt(context: Context?, key: String): Int = Preference.preferences(context)?.getInt(key, 0) ?: 0
}
