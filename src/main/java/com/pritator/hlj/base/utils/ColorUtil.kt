/*
 * Converts colors between resource ids, packed RGB integers and #rrggbb strings. colorToString
 * resolves an id with toRGB(context, id), then formats the channels with toHex. Both toRGB
 * overloads mask and shift an integer, so any alpha byte is dropped.
 */
package com.pritator.hlj.base.utils

import android.content.Context
import android.os.Build
import android.util.Log

object ColorUtil {
    private val TAG = "ColorUtil"

    /**
     * 根据颜色id得到对应颜色的十六进制字符串
     *
     * @param context
     * @param id 颜色id
     * @return #rrggbb
     */
    fun colorToString(context: Context, id: Int): String {
        val rgb = toRGB(context, id)
        return toHex(rgb[0], rgb[1], rgb[2])
    }

    /**
     * 将表示颜色的十六进制字符串转化为RGB值
     *
     * @param hex
     * @return red, green, blue
     */
    fun toRGB(hex: String): IntArray {
        // Removing # accepts both "#2358ff" and "2358ff"; text that is not hex makes parseInt
        // throw NumberFormatException.
        val color = Integer.parseInt(hex.replace("#", ""), 16)
        // For 0x2358ff: red 0x23 = 35, green 0x58 = 88, blue 0xff = 255.
        val red = (color and 0xff0000) shr 16
        val green = (color and 0x00ff00) shr 8
        val blue = color and 0x0000ff
        Log.d(TAG, "red=" + red + "--" + "green=" + green + "--blue=" + blue)
        return intArrayOf(red, green, blue)
    }

    /**
     * 根据传入的一个颜色id 得到对应的颜色的RGB值
     *
     * @param context
     * @param id
     * @return red, green, blue
     */
    fun toRGB(context: Context, id: Int): IntArray {
        var color = 0
        // 根据颜色的ID得到一个颜色表示的整形。6.0以上的系统改用新方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = context.getColor(id)
        }else color = context.resources.getColor(id)

        // Kotlin infix and/shr share one precedence and run left to right, so this is (color and
        // 0xff0000) shr 16.
        val red = color and 0xff0000 shr 16
        val green = color and 0x00ff00 shr 8
        val blue = color and 0x0000ff
        return intArrayOf(red, green, blue)
    }

    /**
     * 将传入的颜色的RGB值转化为一个十六进制值的字符串
     *
     * @param red
     * @param green
     * @param blue
     * @return #rrggbb
     */
    fun toHex(red: Int, green: Int, blue: Int): String {
        val rhex = Integer.toHexString(red)
        val ghex = Integer.toHexString(green)
        val bhex = Integer.toHexString(blue)
        Log.d(TAG, "#" + rhex + ghex + bhex)
        // toHexString writes values below 16 as one digit, so toHex(5, 88, 255) gives "#0558ff"
        // only after padding.
        val rhex2 = addZero(rhex)
        val ghex2 = addZero(ghex)
        val bhex2 = addZero(bhex)
        return StringBuffer().append("#").append(rhex2).append(ghex2).append(bhex2).toString()
    }

    /**
     * 为颜色的一位16进制数补零，凑成两位
     *
     * @param str1
     * @return
     */
    private fun addZero(str1: String?): String? {
        var str = str1
        // A null value is returned unchanged.
        if (str != null && str.length < 2) {
            str = addZero(StringBuffer().append("0").append(str).toString())
        }
        return str
    }
}
