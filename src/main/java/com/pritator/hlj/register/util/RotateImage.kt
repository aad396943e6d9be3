package com.pritator.hlj.register.util

import android.graphics.Bitmap
import android.graphics.Matrix

object RotateImage {

    /** A copy of [bitmap] turned by [degrees] clockwise; null for no bitmap. */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?, degrees: Number): Bitmap? {
        if (bitmap == null) return null
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
