package com.pritator.hlj.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Bitmaps as Base64 text, the form in which the login record keeps the user's pictures.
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

    /** The same picture as Base64 text, the form the picture services take. */
    @JvmStatic
    fun convertIconToString(bitmap: Bitmap?): String = bitmapToBase64(bitmap)

    /** [bitmap] as JPEG at [quality] (0 to 100), decoded again. */
    @JvmStatic
    fun compressImage(bitmap: Bitmap, quality: Int): Bitmap {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        val bytes = output.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: bitmap
    }

    /** [bitmap] scaled to [width] x [height] pixels. */
    @JvmStatic
    fun zoomImage(bitmap: Bitmap, width: Double, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width.toInt(), height, true)
}
