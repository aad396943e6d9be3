package com.pritator.hlj.base.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.pritator.hlj.base.utils.log.LogUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Loads pictures from the backend into ImageViews. The download and decoding run on OkHttp's
 * threads; the view is set on the main thread, and only if it still waits for the same picture
 * (a list row may have been reused meanwhile). Addresses go through ServerSetting.
 */
object ShowPicUtil {

    private const val TAG = "ShowPicUtil"
    private const val CORNER_RADIUS_DP = 4f

    private val client = OkHttpClient()

    /**
     * Shows the picture at [url] with rounded corners in [imageView]. While it loads and once it is
     * shown the [placeholder] view is hidden; when the picture can't be had, the placeholder is
     * shown instead of the image view.
     */
    @JvmStatic
    fun showRoundedCorner(activity: Activity, imageView: ImageView, placeholder: View?, url: String?) {
        if (url.isNullOrBlank()) {
            showPlaceholder(imageView, placeholder)
            return
        }
        imageView.visibility = View.VISIBLE
        placeholder?.visibility = View.GONE
        load(activity, imageView, url, { bitmap ->
            val drawable = RoundedBitmapDrawableFactory.create(activity.resources, bitmap)
            drawable.cornerRadius = ScreenUtil.dip2px(activity, CORNER_RADIUS_DP).toFloat()
            imageView.setImageDrawable(drawable)
        }, {
            showPlaceholder(imageView, placeholder)
        })
    }

    /** Shows the picture at [url] in [imageView]; on failure the view keeps what it shows. */
    @JvmStatic
    fun showPic(activity: Activity, imageView: ImageView, url: String) {
        load(activity, imageView, url, { bitmap -> imageView.setImageBitmap(bitmap) }, {})
    }

    /** Cancels the picture still loading for [imageView] and empties it. */
    @JvmStatic
    fun clear(imageView: ImageView, activity: Activity) {
        (imageView.tag as? PictureLoad)?.call?.cancel()
        imageView.tag = null
        imageView.setImageDrawable(null)
    }

    private class PictureLoad(val url: String) {
        var call: Call? = null
    }

    private fun load(activity: Activity, imageView: ImageView, url: String, onLoaded: (Bitmap) -> Unit, onFailed: () -> Unit) {
        (imageView.tag as? PictureLoad)?.call?.cancel()
        val pictureLoad = PictureLoad(url)
        imageView.tag = pictureLoad
        val request = try {
            Request.Builder().url(ServerSetting.resolve(url)).get().build()
        } catch (e: IllegalArgumentException) {
            LogUtil.e(TAG, e)
            onFailed()
            return
        }
        val call = client.newCall(request)
        pictureLoad.call = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.e(TAG, e)
                deliver(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val bitmap = try {
                    response.use {
                        if (it.isSuccessful) it.body()?.byteStream()?.let { stream -> BitmapFactory.decodeStream(stream) } else null
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, e)
                    null
                }
                deliver(bitmap)
            }

            private fun deliver(bitmap: Bitmap?) {
                if (call.isCanceled) return
                activity.runOnUiThread {
                    if (activity.isFinishing || imageView.tag !== pictureLoad) return@runOnUiThread
                    imageView.tag = null
                    if (bitmap != null) onLoaded(bitmap) else onFailed()
                }
            }
        })
    }

    private fun showPlaceholder(imageView: ImageView, placeholder: View?) {
        placeholder?.visibility = View.VISIBLE
        imageView.visibility = View.GONE
    }
}
