/*
 * Builds the slide images for the carousel, each one filling its parent and stretched to the slide
 * area.
 */
package com.pritator.hlj.main.cycle

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 轮播图片视图工厂
 */
object ViewFactory {

    /**
     * 生成一张铺满轮播区域的图片
     */
    @JvmStatic
    fun getImageView(context: Context, resId: Int): ImageView {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // FIT_XY ignores the aspect ratio, so every picture covers the whole area with no gaps.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(resId)
        return imageView
    }
}
