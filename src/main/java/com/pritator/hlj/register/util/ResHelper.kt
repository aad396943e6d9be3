/*
 * Reads typed values from a Context's resources and assets by resource id or file name. Each call
 * goes straight to the Context, and the object holds no state.
 */
package com.pritator.hlj.register.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.TextView

import java.io.InputStream

object ResHelper {


    fun getArrayIndex(context: Context, name: Int, index: Int): String {
        // Throws ArrayIndexOutOfBoundsException when index falls outside the array.
        return getArray(context, name)[index]
    }

    fun getArray(context: Context, name: Int): Array<String> {
        return context.resources.getStringArray(name)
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

    fun setText(context: Context, tv: TextView, a: String, b: String, r: Int) {
        // Formats resource r with a, so "Hi %s" with a = "x" sets the text "Hi x".
        val text = String.format(getString(context, r), a)
        tv.text = text
    }

    fun getColor(context: Context, i: Int): Int {
        return context.resources.getColor(i)
    }

    fun getDrawable(context: Context, i: Int): Drawable {
        return context.resources.getDrawable(i)
    }

    fun getAssetsInputStream(context: Context, fileName: String): InputStream {
        // The caller must close the returned stream. A missing asset makes open throw an
        // IOException.
        return context.assets.open(fileName)
    }

    fun getDimension(context: Context, i: Int): Float {
        return context.resources.getDimension(i)
    }

}
