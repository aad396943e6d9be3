/*
 * Feeds a fixed list of prebuilt ImageViews to a ViewPager. Each page's view is added when the
 * pager asks for it and removed when the pager discards it. When a listener is given, each image
 * reports its page index on click.
 */
package com.pritator.hlj.main.cycle

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

/**
 * 广告条自定义适配器
 */
class ViewPagerAdapter(private val mImageViews: List<ImageView>,  //广告条图片对象的集合
                       private val mCurrentPosition: Int, //当前广告条的起始位置
                       private val mImageCycleViewListener: ImageCycleViewListener?) //图片点击对象
    : PagerAdapter() {

    override fun getCount(): Int {
        return mImageViews.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * The ImageView itself is returned as the page object, which is why isViewFromObject can match
     * pages by equality.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val imageView = mImageViews[position]

        mImageCycleViewListener?.let {
            imageView.setOnClickListener { v ->
                mImageCycleViewListener.onImageClick(position, v)
            }
        }
        container.addView(imageView)
        return imageView
    }

    // 数据刷新时让所有页面重建
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
