/*
 * Thin wrappers over Android resource and asset lookups, made either through a given Context or
 * through the application context from JinLinApp. Each call reads the resources fresh with no
 * caching, and lookup failures propagate as the framework's own exceptions.
 */
package com.pritator.hlj.insurance.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.TextView

import com.pritator.hlj.base.JinLinApp

import java.io.IOException
import java.io.InputStream

object ResHelper {
    /**
     * Throws ArrayIndexOutOfBoundsException when index is outside the array, for example index 3
     * on a three-item array.
     */
    fun getArrayIndex(context: Context, name: Int, index: Int): String {
        return context.resources.getStringArray(name)[index]
    }

    fun getArray(context: Context, name: Int): Array<String> {
        return context.resources.getStringArray(name)
    }

    /**
     * Returns an empty string when JinLinApp has no context yet, instead of throwing.
     */
    fun getString(i: Int): String {
        if (JinLinApp.getContext() == null) {
            return ""
        }
        // This only logs; execution still continues to the getString call below.
        if (JinLinApp.getContext()!!.resources == null) {
            Log.e("TAG", "--------------context.resources == null---------------")
        }
        return JinLinApp.getContext()!!.resources.getString(i)
    }

    fun getString(context: Context, i: Int): String {
        if (context.resources == null) {
            Log.e("TAG", "--------------context.resources == null---------------")
        }
        return context.resources.getString(i)
    }

    fun getInteger(context: Context, i: Int): Int {
        return context.resources.getInteger(i)
    }

    /**
     * Fills the resource pattern with arg, so a pattern "Age: %s" with arg "60" gives "Age: 60".
     */
    fun setText(context: Context, tv: TextView, arg: String, extra: String, resId: Int) {
        val str = ResHelper.getString(context, resId)
        tv.text = String.format(str, arg)
    }

    fun getColor(context: Context, i: Int): Int {
        return context.resources.getColor(i)
    }

    fun getDrawable(context: Context, i: Int): Drawable {
        return context.resources.getDrawable(i)
    }

    /**
     * The caller owns the returned stream and must close it; a missing asset raises IOException.
     */
    @Throws(IOException::class)
    fun getAssetsInputStream(context: Context, fileName: String): InputStream {
        return context.assets.open(fileName)
    }

    /**
     * The result is in pixels, scaled by the current display metrics.
     */
    fun getDimension(activity: Context, res: Int): Float {
        return activity.resources.getDimension(res)
    }
}
