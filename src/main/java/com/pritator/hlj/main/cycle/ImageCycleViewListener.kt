/*
 * Defines a callback receiving a clicked image's position and view.
 */
package com.pritator.hlj.main.cycle

import android.view.View

interface ImageCycleViewListener {
    fun onImageClick(position: Int, imageView: View)
}
