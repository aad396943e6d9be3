/*
 * Shows a flipping hot news marquee built from one fixed entry. Every tap on the entry, the left
 * icon or the content area shows the under-development toast. The marquee gets its animations and
 * its HotInfoMF factory before startFlipping is called. On resume the fragment joins EventBus to
 * receive the HotInfoEvent that MainCycleFragment posts for position "1" carousel entries.
 */
package com.pritator.hlj.main.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.gongwen.marqueen.MarqueeView
import com.gongwen.marqueen.util.OnItemClickListener
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.base.BaseFragment
import com.pritator.hlj.base.event.HotInfoEvent
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.main.R
import com.pritator.hlj.main.bean.HotInfoEntity
import com.pritator.hlj.main.marquee.HotInfoMF
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainHotInfoFragment : BaseFragment() {

    private var hotInfoId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_hot_info
    }


    override fun initView(savedInstanceState: Bundle?) {
        val infoList = ArrayList<HotInfoEntity>()
        // A single fixed entry, so the marquee has just one item to flip through.
        infoList.add(HotInfoEntity("电子社保卡申请","电子社保卡与实体卡一样",""))
        val mf = HotInfoMF(context!!)
        mf.setData(infoList)
        // The same marquee view is looked up by id for each setting below; the factory already
        // holds infoList when it is attached, and flipping starts last.
        mView!!.findViewById<MarqueeView<LinearLayout, HotInfoEntity>>(R.id.mv_main_hot_info)
            .setOnItemClickListener(object : OnItemClickListener<LinearLayout, HotInfoEntity> {
                override fun onItemClickListener(
                    layout1: LinearLayout,
                    entity: HotInfoEntity,
                    i: Int
                ) {
                    clickListener()
                }
            })
        view!!.findViewById<ImageView>(R.id.ivLeft).setOnClickListener {
            clickListener()
        }
        // 设置动画
        mView!!.findViewById<MarqueeView<LinearLayout,HotInfoEntity>>(R.id.mv_main_hot_info).setInAndOutAnim(R.anim.in_bottom, R.anim.out_top)
        // 设置适配器，适配热点资讯的数据
        mView!!.findViewById<MarqueeView<LinearLayout,HotInfoEntity>>(R.id.mv_main_hot_info).setMarqueeFactory(mf)
        // 开启循环
        mView!!.findViewById<MarqueeView<LinearLayout,HotInfoEntity>>(R.id.mv_main_hot_info).startFlipping()

        view!!.findViewById<LinearLayout>(R.id.llContent).setOnClickListener {
            clickListener()
        }

    }

    private fun clickListener() {
        ToastUtils.showGravityShortToast(
            JinLinApp.context!!,
            JinLinApp.context!!.getString(R.string.base_tip_functional_development)
        )
    }

    override fun onResume() {
        super.onResume()
        // Checked first because onResume repeats and EventBus throws on a second registration of
        // the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun urlInfoChange(event: HotInfoEvent) {
    }

}
