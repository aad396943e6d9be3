/*
 * Reads a typed array resource and returns the resource id at each index, with 0 for entries that
 * are not resources.
 */
package com.pritator.hlj.base.utils

import android.content.Context

/**
 * 常用工具类
 */

object CommonTools {

    /**
     * 根据数组资源id获取数组中图片的资源id
     */
    fun getArrayDrawable(ctx: Context, arrIconId: Int): IntArray {
        var array = ctx.resources.obtainTypedArray(arrIconId)
        var length = array.length()
        var icon_id: IntArray = IntArray(length)
        for (i in 0..length - 1) {
            icon_id[i] = array.getResourceId(i, 0)
        }
        // Recycled only after every id is read.
        array.recycle()
        return icon_id
    }


}
