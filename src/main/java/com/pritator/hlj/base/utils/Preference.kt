/*
 * A delegate that reads or writes one SharedPreferences key on every access and keeps no cached
 * copy. The runtime type of the default picks the typed getter, and the type of the assigned value
 * picks the typed setter. Without an app context, reads give the default and writes are dropped.
 */
package com.pritator.hlj.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.pritator.hlj.base.JinLinApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's SharedPreferences under [name], read and written on each access.
 * Supports Boolean, Int, Long, Float and String values.
 */
class Preference<T>(val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = find(name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = save(name, value)

    @Suppress("UNCHECKED_CAST")
    private fun find(name: String, default: T): T {
        val preferences = preferences() ?: return default
        // Only these five types are stored; any other default, including a null one, throws on the
        // first read.
        val value: Any? = when (default) {
            is Boolean -> preferences.getBoolean(name, default)
            is Int -> preferences.getInt(name, default)
            is Long -> preferences.getLong(name, default)
            is Float -> preferences.getFloat(name, default)
            is String -> preferences.getString(name, default)
            else -> throw IllegalArgumentException("Preference cannot hold this type: $default")
        }
        // The getter was chosen by the default's own type, so the unchecked cast holds.
        return value as T
    }

    private fun save(name: String, value: T) {
        val editor = (preferences() ?: return).edit()
        when (value) {
            is Boolean -> editor.putBoolean(name, value)
            is Int -> editor.putInt(name, value)
            is Long -> editor.putLong(name, value)
            is Float -> editor.putFloat(name, value)
            is String -> editor.putString(name, value)
            else -> throw IllegalArgumentException("Preference cannot hold this type: $value")
        }
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        editor.apply()
    }

    companion object {
        const val PREFERENCES_NAME = "jinlin_preferences"

        /**
         * PreferenceUtil shares this helper, so both use one file; a null context gives null.
         */
        internal fun preferences(context: Context? = JinLinApp.context): SharedPreferences? =
            context?.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }
}
