/*
 * Converts dp to pixels by the context's density, and reads the pixel width of the activity's
 * default display.
 */
package com.pritator.hlj.base.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

/**
 * Screen sizes and unit conversion.
 */
object ScreenUtil {

    @JvmStatic
    fun dip2px(context: Context?, dipValue: Float): Int {
        val scale = context?.resources?.displayMetrics?.density ?: 1f
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 28, not 27.
        return (dipValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }
}
