/*
 * A ViewPager whose swipe interception can be turned off and whose height wraps its tallest child.
 * With scrolling disabled, onInterceptTouchEvent returns false, so touches go to the children
 * rather than starting a page drag. onMeasure measures every child first, then hands the largest
 * height to the superclass as an exact size.
 */
package com.pritator.hlj.main.cycle

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class CycleViewPager : ViewPager {

    private var scrollable = true

    fun setScrollable(enable: Boolean) {
        this.scrollable = enable
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (scrollable) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    // 以最高的子视图高度作为自身高度
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            // UNSPECIFIED lets each child report its natural height; children of 120 and 200 px
            // give an exact height of 200.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height)
                height = h
        }
        val heightMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec1)
    }

}
