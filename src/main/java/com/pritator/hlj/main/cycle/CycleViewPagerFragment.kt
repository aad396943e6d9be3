/*
 * A banner pager that can turn its pages on a timer. setCycleData stores the images and shows them
 * at once, or keeps the start index until onViewCreated has the pager. While wheeling, runnable
 * sends WHEEL once about a period has passed since releaseTime and WHEEL_WAIT otherwise. The
 * handler turns one page on WHEEL unless a drag is under way, and reposts runnable after either
 * message, so the loop keeps itself going. onPageSelected and onPageScrollStateChanged keep
 * currentPosition on a real page and reset releaseTime after every scroll; onDestroyView ends the
 * loop.
 */
package com.pritator.hlj.main.cycle

import android.os.Bundle
import android.os.Message
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.pritator.hlj.main.R

/**
 * 轮播图 Fragment，在布局中以 fragment 标签声明（fragment_main_cycle_image）
 *
 * With cycling on, the image list carries a copy of the last picture at the head and a copy of the
 * first at the tail; landing on a copy jumps without animation to the real page, so the pager
 * seems endless. Indicators and click positions then count only the real pictures.
 */
class CycleViewPagerFragment : Fragment(), CycleManageInterface, ViewPager.OnPageChangeListener {

    private val imageViews = ArrayList<ImageView>()
    private var indicators = ArrayList<ImageView>()
    private var viewPager: CycleViewPager? = null
    private var indicatorLayout: LinearLayout? = null
    private var adapter: ViewPagerAdapter? = null
    private var imageCycleViewListener: ImageCycleViewListener? = null

    /**
     * 轮播间隔，毫秒
     */
    private var time = 5000

    /**
     * 当前所在的页（含首尾副本的下标）
     */
    private var currentPosition = 0

    /**
     * Set when a drag starts and cleared on the next other scroll state; while it is set, a WHEEL
     * message turns no page.
     */
    private var isScrolling = false
    private var isCycle = false
    private var isWheel = false
    private var isScrollable = true
    private var isIndicatorCenter = false

    /**
     * Time of the last manual release or automatic turn; a turn waits a full period after it.
     */
    private var releaseTime = 0L

    /**
     * Data handed over before the view exists is kept here and shown in onViewCreated.
     */
    private var pendingShowPosition = -1

    private var handler: CycleViewPagerHandler? = null

    /**
     * Only decides whether this run turns a page; the turn and the repost are left to the handler.
     * Once the activity is gone or finishing, or wheeling is off, it sends nothing, so nothing
     * reposts it.
     */
    private val runnable = object : Runnable {
        override fun run() {
            val activity = activity
            if (activity != null && !activity.isFinishing && isWheel) {
                // A turn needs more than time - 500 ms since releaseTime. With time 5000 and a
                // swipe settling 3000 ms into a period, the run at 5000 sees 2000 ms and waits;
                // the run at 10000 sees 7000 ms and turns. The margin covers automatic turns,
                // whose scroll settles and resets releaseTime a moment after the next run was
                // posted.
                if (SystemClock.uptimeMillis() - releaseTime > time - 500) {
                    handler?.sendEmptyMessage(WHEEL)
                } else {
                    handler?.sendEmptyMessage(WHEEL_WAIT)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_cycle_view_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.cycle_view_pager)
        indicatorLayout = view.findViewById(R.id.ll_cycle_indicator)
        viewPager?.setScrollable(isScrollable)
        if (isIndicatorCenter) {
            setIndicatorCenter()
        }
        // Built here because it needs a context; every message, WHEEL or WHEEL_WAIT, ends by
        // reposting runnable one period later.
        handler = object : CycleViewPagerHandler(requireContext()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // With no images the message is dropped before the repost below, so the loop ends
                // until startWheel runs again.
                if (imageViews.isEmpty()) {
                    return
                }
                if (msg.what == WHEEL) {
                    if (!isScrolling) {
                        // Still on a copy if the last turn has not settled: move to its real page first.
                        if (viewPager?.currentItem != currentPosition) {
                            viewPager?.setCurrentItem(currentPosition, false)
                        }
                        // With copies, 3 real pictures make 5 pages; from page 3, the last real
                        // one, this moves to page 4, the copy of the first, which onPageSelected
                        // maps back to 1. Without copies the modulo wraps from the last page to 0.
                        val position = (currentPosition + 1) % imageViews.size
                        viewPager?.setCurrentItem(position, true)
                    }
                    // Set even when a drag skipped the turn, so the next turn waits a full period
                    // from this check.
                    releaseTime = SystemClock.uptimeMillis()
                }
                removeCallbacks(runnable)
                postDelayed(runnable, time.toLong())
            }
        }
        if (pendingShowPosition >= 0) {
            showData(pendingShowPosition)
            pendingShowPosition = -1
        }
        // A setWheel(true) made before the view existed found no handler, so wheeling starts here.
        if (isWheel) {
            startWheel()
        }
    }

    override fun onDestroyView() {
        // The loop and view references end with the view; afterwards viewPager is null, so
        // setCycleData keeps its start index for the next onViewCreated.
        handler?.removeCallbacks(runnable)
        handler = null
        viewPager = null
        indicatorLayout = null
        super.onDestroyView()
    }

    override fun setCycleData(imageViews: List<ImageView>, imageCycleViewListener: ImageCycleViewListener) {
        setCycleData(imageViews, imageCycleViewListener, 0)
    }

    /**
     * @param showPosition 初始显示第几张（不含首尾副本）
     */
    override fun setCycleData(imageViews: List<ImageView>, imageCycleViewListener: ImageCycleViewListener, showPosition: Int) {
        this.imageCycleViewListener = imageCycleViewListener
        this.imageViews.clear()
        this.imageViews.addAll(imageViews)
        if (viewPager == null) {
            pendingShowPosition = showPosition.coerceAtLeast(0)
        } else {
            showData(showPosition)
        }
    }

    private fun showData(showPosition: Int) {
        val pager = viewPager ?: return
        if (imageViews.isEmpty()) {
            view?.visibility = View.GONE
            return
        }
        view?.visibility = View.VISIBLE

        // 指示器：循环时首尾副本不计入
        val indicatorCount = if (isCycle && imageViews.size > 2) imageViews.size - 2 else imageViews.size
        indicators = ArrayList()
        indicatorLayout?.removeAllViews()
        for (i in 0 until indicatorCount) {
            val indicator = ImageView(context)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(6, 0, 6, 0)
            indicator.layoutParams = params
            indicators.add(indicator)
            indicatorLayout?.addView(indicator)
        }

        adapter = ViewPagerAdapter(imageViews, currentPosition, imageCycleViewListener)
        pager.offscreenPageLimit = 3
        pager.removeOnPageChangeListener(this)
        pager.addOnPageChangeListener(this)
        pager.adapter = adapter

        // An out-of-range start falls back to 0, and the head copy then shifts it by one:
        // showPosition 2 of 3 real pictures becomes page 3 with indicator 2.
        var position = if (showPosition < 0 || showPosition >= indicatorCount) 0 else showPosition
        if (isCycle && imageViews.size > 2) {
            position += 1
        }
        currentPosition = position
        pager.setCurrentItem(position, false)
        setIndicator(realPosition(position))
        // CycleViewPager takes the height of its tallest page, and the pages exist only after the
        // first measure, so one more layout pass gives it its real height.
        pager.post { viewPager?.requestLayout() }
    }

    /**
     * 把页下标换成真实图片下标
     */
    private fun realPosition(position: Int): Int {
        // Inverse of the +1 in showData: page 1 is picture 0, and the copies map to -1 and size -
        // 2, which match no indicator.
        return if (isCycle && imageViews.size > 2) position - 1 else position
    }

    private fun setIndicator(selectedPosition: Int) {
        for (i in indicators.indices) {
            indicators[i].setImageResource(if (i == selectedPosition) R.drawable.ic_cycle_point_select else R.drawable.ic_cycle_point_normal)
        }
    }

    private fun startWheel() {
        handler?.removeCallbacks(runnable)
        // Resetting releaseTime makes the first run see a full period gone, so it turns the page
        // instead of waiting another period.
        releaseTime = SystemClock.uptimeMillis()
        handler?.postDelayed(runnable, time.toLong())
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
        if (isCycle && imageViews.size > 2) {
            val max = imageViews.size - 1
            // 停在副本上时，换到对应的真实页
            if (position == 0) {
                // Page 0 copies the last picture, whose real page is max - 1; page max copies the
                // first, whose real page is 1.
                currentPosition = max - 1
            } else if (position == max) {
                currentPosition = 1
            }
        }
        setIndicator(realPosition(currentPosition))
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            isScrolling = true
            return
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Any settled scroll, swiped or automatic, restarts the wait for the next turn.
            releaseTime = SystemClock.uptimeMillis()
            // The jump from a copy to its real page is made once the scroll has settled.
            if (viewPager?.currentItem != currentPosition) {
                viewPager?.setCurrentItem(currentPosition, false)
            }
        }
        isScrolling = false
    }

    override fun setCycleTime(time: Int) {
        this.time = time
    }

    override fun isCycle(): Boolean {
        return isCycle
    }

    override fun setCycle(isCycle: Boolean) {
        // Only tells the fragment to treat the first and last pages as copies; the caller's list
        // must already hold them, and the next showData lays the pages out by it.
        this.isCycle = isCycle
    }

    override fun isWheel(): Boolean {
        return isWheel
    }

    override fun setWheel(isWheel: Boolean) {
        this.isWheel = isWheel
        // Wheeling implies cycling, so the pager never runs off its last page.
        if (isWheel) {
            // Before the view exists handler is null, so startWheel only sets releaseTime and
            // onViewCreated starts the loop.
            isCycle = true
            startWheel()
        } else {
            handler?.removeCallbacks(runnable)
        }
    }

    override fun setScrollable(mIsScrollable: Boolean) {
        isScrollable = mIsScrollable
        viewPager?.setScrollable(mIsScrollable)
    }

    override fun setIndicatorCenter() {
        isIndicatorCenter = true
        indicatorLayout?.gravity = Gravity.CENTER
    }

    override fun getCurrentPosition(): Int {
        return currentPosition
    }

    override fun getViewPager(): ViewPager? {
        return viewPager
    }

    override fun hide() {
        view?.visibility = View.GONE
    }

    companion object {
        private const val WHEEL = 100
        private const val WHEEL_WAIT = 101
    }
}
