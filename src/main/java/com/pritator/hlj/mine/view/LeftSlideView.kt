/*
 * A horizontally scrolling row whose scroll offset rests at either 0 (closed) or the width of the
 * last child of its inner container (open). onLayout measures that width and resets the row to
 * closed. Releasing a touch snaps the row to one end, and openMenu and closeMenu move it from
 * code. isOpen records which end was chosen last, and only opening notifies the listener.
 */
package com.pritator.hlj.mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

/**
 * 左滑删除的条目：内容在左，删除按钮在右（布局中内容后的最后一个子视图）
 *
 * Swiping left past half of the delete button opens the menu, anything less springs back. The
 * listener hears every press or move, so the adapter can close another row's open menu, and is
 * told when this row's menu opens.
 */
class LeftSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * 删除按钮宽度，即可滑动的距离
     */
    private var mScrollWidth = 0

    /**
     * Kept in step with the end last chosen, so openMenu and closeMenu can skip calls that would
     * change nothing.
     */
    private var isOpen = false

    private var mIonSlidingButtonListener: IonSlidingButtonListener? = null

    init {
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
    }

    fun setSlidingButtonListener(listener: IonSlidingButtonListener) {
        mIonSlidingButtonListener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs only when size or position changes. The offset is reset and the width re-read,
        // because the open position depends on the button's current width.
        if (changed) {
            scrollTo(0, 0)
            isOpen = false
            // 删除按钮是内部容器的最后一个子视图
            val content = getChildAt(0) as? ViewGroup
            mScrollWidth = if (content != null && content.childCount > 0) content.getChildAt(content.childCount - 1).width else 0
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // The listener is only notified here; the event still reaches HorizontalScrollView
            // below, so dragging scrolls as usual.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> mIonSlidingButtonListener?.onDownOrMove(this)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Returning true without calling super skips the scroll view's own fling on
                // release, leaving the final position to changeScrollX.
                changeScrollX()
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * 松手时根据滑动距离决定打开或关闭菜单
     */
    private fun changeScrollX() {
        // Example: with an 80 px button, releasing at scrollX 40 opens to 80, and releasing at 39
        // closes to 0. A zero width never opens, since 0 >= 0 would otherwise pass.
        if (scrollX >= mScrollWidth / 2 && mScrollWidth > 0) {
            smoothScrollTo(mScrollWidth, 0)
            isOpen = true
            mIonSlidingButtonListener?.onMenuIsOpen(this)
        } else {
            smoothScrollTo(0, 0)
            isOpen = false
        }
    }

    /**
     * 打开菜单
     */
    fun openMenu() {
        // The guard keeps repeated calls from notifying the listener again.
        if (isOpen) {
            return
        }
        smoothScrollTo(mScrollWidth, 0)
        isOpen = true
        mIonSlidingButtonListener?.onMenuIsOpen(this)
    }

    /**
     * 关闭菜单
     */
    fun closeMenu() {
        // Closing never notifies the listener, whether from a release or from here.
        if (!isOpen) {
            return
        }
        smoothScrollTo(0, 0)
        isOpen = false
    }

    interface IonSlidingButtonListener {

        /**
         * 菜单已打开
         */
        fun onMenuIsOpen(view: View)

        /**
         * 按下或移动时通知，用于关闭其他条目已打开的菜单
         */
        fun onDownOrMove(leftSlideView: LeftSlideView)
    }
}
