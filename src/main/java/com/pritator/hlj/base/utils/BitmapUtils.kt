package com.pritator.hlj.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Bitmap conversions: Base64 text (pictures stored in the login record) and resizing.
 */
object BitmapUtils {

    /** The picture in the Base64 text [base64], or null when there is none or it can't be decoded. */
    @JvmStatic
    fun stringToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        return try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** [bitmap] as JPEG in Base64 text; empty for no bitmap. */
    @JvmStatic
    fun bitmapToBase64(bitmap: Bitmap?): String {
        if (bitmap == null) return ""
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * [image] as JPEG starting at [quality], lowered by 10 until it is at most 100 KB, decoded
     * again.
     */
    @JvmStatic
    fun compressImage(image: Bitmap, quality: Int): Bitmap {
        val output = ByteArrayOutputStream()
        var currentQuality = quality
        image.compress(Bitmap.CompressFormat.JPEG, currentQuality, output)
        while (output.size() / 1024 > 100 && currentQuality > 10) {
            output.reset()
            currentQuality -= 10
            image.compress(Bitmap.CompressFormat.JPEG, currentQuality, output)
        }
        return BitmapFactory.decodeStream(ByteArrayInputStream(output.toByteArray())) ?: image
    }

    /** [image] scaled to [newWidth] x [newHeight] pixels. */
    @JvmStatic
    fun zoomImage(image: Bitmap, newWidth: Double, newHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postScale(newWidth.toFloat() / image.width, newHeight.toFloat() / image.height)
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
    }
}
