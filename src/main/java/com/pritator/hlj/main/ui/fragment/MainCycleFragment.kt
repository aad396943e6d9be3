/*
 * Shows a looping banner of five image views built from three bundled drawables, then swaps some
 * of them for pictures fetched from the server. initView builds the list with a copy of the last
 * picture in front and a copy of the first at the end, and hands it to the child
 * CycleViewPagerFragment along with the click listener. getPicUrl runs from a delayed post in
 * onResume and from each NetWorkChangeEvent. The isInfoIsGetting and isGetPicUrlSuccess flags keep
 * it to one request at a time and stop it after the first usable reply. surfaceUpdate fills
 * picHashMap, which both picture loading and the click listener read by position.
 */
package com.pritator.hlj.main.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.base.BaseFragment
import com.pritator.hlj.base.event.HotInfoEvent
import com.pritator.hlj.base.event.NetWorkChangeEvent
import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.ShowPicUtil
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.main.R
import com.pritator.hlj.main.bean.CarouselPicEntity
import com.pritator.hlj.main.common.OtherConstant
import com.pritator.hlj.main.cycle.CycleViewPagerFragment
import com.pritator.hlj.main.cycle.ImageCycleViewListener
import com.pritator.hlj.main.cycle.ViewFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainCycleFragment : BaseFragment() {

    // 轮转图片资源
    private val imageResIds = intArrayOf(R.drawable.ic_banner_01, R.drawable.ic_banner_02, R.drawable.ic_banner_03)
    private lateinit var cycleViewPager: CycleViewPagerFragment
    /**
     * imageView0 and imageView1 both show the first picture: imageView1 is its real slot and
     * imageView0 is the copy at the end of the list, so surfaceUpdate loads position 1 into both.
     */
    private var imageView0: ImageView? = null
    private var imageView1: ImageView? = null
    private var imageView2: ImageView? = null
    /**
     * imageView3 and imageView4 both show the third picture, with imageView4 as the copy in front;
     * surfaceUpdate loads no remote picture into either.
     */
    private var imageView3: ImageView? = null
    private var imageView4: ImageView? = null

    /**
     * Filled once in initView in the order imageView4, imageView1, imageView2, imageView3,
     * imageView0, so indices 1 to 3 hold the three pictures in order and indices 0 and 4 are the
     * wrap-around copies.
     */
    private val views = ArrayList<ImageView>()

    private var isGetPicUrlSuccess = false

    private var isInfoIsGetting = false

    /**
     * Maps a banner position to the entry shown and opened there; keys for linked entries start at
     * 1 and jump over bankPosition, and only keys 1 and 2 get a remote picture.
     */
    private var picHashMap = HashMap<Int, CarouselPicEntity.PicBean>()

    /**
     * Slot kept for the bank banner: clicking it only shows the under-development toast, and
     * linked entries are never given this key.
     */
    private val bankPosition = 3

    /**
     * Time the last retry was scheduled in onResume; starting at 0 makes the first resume always
     * schedule one.
     */
    private var timeInternal = 0L

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_cycle_image
    }

    override fun initView(savedInstanceState: Bundle?) {

        cycleViewPager = childFragmentManager.findFragmentById(R.id.fm_main_cycle_image) as CycleViewPagerFragment
        imageView0 = ViewFactory.getImageView(context!!, imageResIds[0])

        imageView1 = ViewFactory.getImageView(context!!, imageResIds[0])
        imageView2 = ViewFactory.getImageView(context!!, imageResIds[1])
        imageView3 = ViewFactory.getImageView(context!!, imageResIds[2])
        imageView4 = ViewFactory.getImageView(context!!, imageResIds[2])
        //首尾各放一张重复的图片，用于循环滚动
        views.add(imageView4!!)
        views.add(imageView1!!)

        views.add(imageView2!!)
        views.add(imageView3!!)
        views.add(imageView0!!)

        //设置循环
        cycleViewPager.setCycle(true)
        //设置轮播
        cycleViewPager.setCycleData(views, mAdCycleViewListener)
        cycleViewPager.setWheel(true)
        //设置轮播时间
        cycleViewPager.setCycleTime(5000)
        //设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter()

    }

    override fun onResume() {
        super.onResume()

        // onResume runs on every return to the screen, so registration is checked first; EventBus
        // throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        LogUtil.e(">>>>>>>>>> MainCycleFragment onResume()")
        if (!isGetPicUrlSuccess) {
            // Schedules at most one retry per 2000 ms of resumes, and the call itself waits
            // another 2000 ms; e.g. after a failure, resumes at t and t+1500 ms schedule only one
            // getPicUrl, run at t+2000 ms.
            if (System.currentTimeMillis() - timeInternal > 2000) {
                timeInternal = System.currentTimeMillis()
                //没有成功就再次获取
                Handler().postDelayed({ getPicUrl() }, 2000)
            }
        }
    }

    override fun onDestroy() {
        // Unregistered only here, so network events keep arriving while the fragment is paused or
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private val mAdCycleViewListener = object : ImageCycleViewListener {
        // Position 3 only shows a toast; any other position opens the detail page only when
        // surfaceUpdate stored an entry under it, passing that entry's newsId as id.
        override fun onImageClick(position: Int, imageView: View) {//点击图片处理

            cycleViewPager.isCycle()
            if (position == bankPosition) {
                ToastUtils.showGravityShortToast(JinLinApp.context!!, JinLinApp.context!!.getString(R.string.base_tip_functional_development))
                return
            }
            // 当存在可以点击的广告，并且集合里有数据时，跳转到详情页
            if (picHashMap.containsKey(position)) {
                LogUtil.e(picHashMap[position]?.clickHref)
                picHashMap[position]?.let {
                    // greenChannel makes ARouter skip its interceptors for this navigation.
                    ARouter.getInstance().build("/government/GovernmentDetailActivity")
                        .withString("id", it.newsId)
                        .greenChannel()
                        .navigation()
                }
            }
        }
    }

    /**
     * Each network change retries the picture request; getPicUrl returns at once if a request is
     * running or one already succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun afterNetWorkChange(event: NetWorkChangeEvent) {
        LogUtil.e("MainCycleFragment 拿取轮播图片")
        getPicUrl()
    }

    /**
     * Both flags gate repeat calls: isInfoIsGetting while a request is out, isGetPicUrlSuccess once
     * the pictures came.
     */
    private fun getPicUrl() {
        if (isGetPicUrlSuccess) {
            return
        }
        if (isInfoIsGetting) {
            return
        }

        // Set before the request so that a second trigger during the call returns early; both
        // callbacks clear it.
        isInfoIsGetting = true
        OkGoManager.getInstance().okGoRequestManageForGet(OtherConstant.URL_SLIDE_SHOW, CarouselPicEntity::class.java,
            object : OkGoRequestCallback<CarouselPicEntity>() {
                override fun onSuccess(t: CarouselPicEntity) {
                    isInfoIsGetting = false
                    val data = t.data
                    // Success needs the reply's success flag, non-null data and an attached
                    // activity, because showPic uses the activity; otherwise the flag stays false
                    // and the next resume or network change retries.
                    if (t.isSuccess() && data != null && activity != null) {
                        isGetPicUrlSuccess = true
                        surfaceUpdate(data)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    isInfoIsGetting = false
                }
            })
    }

    /**
     * Position "1" entries are posted as HotInfoEvent with their newsId. Position "2" entries with
     * a non-empty clickHref and newsId take keys from 1 upward, skipping bankPosition, while those
     * without a link overwrite the bank slot. E.g. three linked entries get keys 1, 2 and 4.
     * Entries with any other position value are ignored.
     */
    private fun surfaceUpdate(picData: List<CarouselPicEntity.PicBean>) {
        var position = 1
        picData.forEach { data ->
            if (!data.position.isNullOrEmpty() && data.position.equals("1")) {
                data.newsId?.let {
                    EventBus.getDefault().post(HotInfoEvent(it))
                }
            } else if (!data.position.isNullOrEmpty() && data.position.equals("2")) {
                //判断是否有可以点击的链接，无则不跳转 newsId字段表示
                if (data.clickHref != null && !data.clickHref.isNullOrEmpty()
                    && !data.newsId.isNullOrEmpty()
                ) {
                    //跳过银行轮播图的位置
                    if (position == bankPosition) {
                        position++
                    }
                    picHashMap[position] = data
                    position++
                } else {
                    picHashMap[bankPosition] = data
                }
            }
        }
        // Only keys 1 and 2 load pictures, key 1 into both of its views; other keys leave the
        // bundled drawable in place.
        picHashMap.forEach { (position, data) ->
            when (position) {
                1 -> {
                    showPic(imageView0!!, data)
                    showPic(imageView1!!, data)
                }
                2 -> showPic(imageView2!!, data)
            }
        }
    }

    private fun showPic(imageView: ImageView, value: CarouselPicEntity.PicBean) {
        // The picture path from the server is appended to a fixed host prefix.
        ShowPicUtil.showPic(activity!!, imageView, "http://203.0.113.1:86" + value.carouselPicUrl)
    }
}
