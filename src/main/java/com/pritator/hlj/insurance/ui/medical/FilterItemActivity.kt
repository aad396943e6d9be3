/*
 * Full-screen picker that shows one list chosen by the caller and hands the tapped item back. The
 * int extra filter_select picks the mode (1 banks, 2 districts, 3 string entries), and
 * filter_list_data carries the serializable list, which initView binds to the matching adapter.
 * Tapping a valid row puts that row in the result intent with code 256, 257 or 258 by mode. Any
 * touch that no view consumes closes the screen with no result. Every close goes through finish,
 * which plays the slide-out-bottom animation.
 */
package com.pritator.hlj.insurance.ui.medical

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.bean.MapIntentEntity
import com.pritator.hlj.base.utils.ScreenUtil
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.adapter.BankAdapter
import com.pritator.hlj.insurance.adapter.DistrictAdapter
import com.pritator.hlj.insurance.adapter.StringAdapter
import com.pritator.hlj.insurance.bean.DistrictEntity
import com.pritator.hlj.insurance.bean.ServiceBankEntity

import kotlinx.android.synthetic.main.dialog_popwindow_filter_view.*

import java.util.ArrayList

class FilterItemActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {

    /**
     * 服务银行列表
     */
    private var serviceBankList: List<ServiceBankEntity.BankBean>? = null

    /**
     * 区域的列表
     */
    private var districtList: List<DistrictEntity.DistrictBean>? = null

    private var MapList: MutableList<MapIntentEntity>? = null

    /**
     * 当前搜索列表的
     * 1,银行
     * 2,区域
     * 3,字符串列表
     */
    private var whatSelect: Int = 0

    override fun getLayoutId(): Int = R.layout.dialog_popwindow_filter_view

    override fun initView(savedInstanceState: Bundle?) {
        // Stretching the window over the whole screen lets touches outside pop_layout reach
        // onTouchEvent, which closes the picker.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rv_filter_list_view.layoutManager = LinearLayoutManager(this)
        whatSelect = intent.getIntExtra("filter_select", 0)
        when (whatSelect) {
            1 -> {    //筛选银行的模式
                // The cast is unchecked; the caller must send a non-null list of this type under
                // filter_list_data, or the cast fails.
                serviceBankList = intent.getSerializableExtra("filter_list_data") as List<ServiceBankEntity.BankBean>
                var adapter = BankAdapter(serviceBankList)
                rv_filter_list_view.adapter = adapter
                adapter.setOnItemClickListener(this)
                adapter.loadMoreComplete()

            }
            2 -> {    //筛选区域的模式
                districtList = intent.getSerializableExtra("filter_list_data") as List<DistrictEntity.DistrictBean>
                var adapter = DistrictAdapter(districtList)
                rv_filter_list_view.adapter = adapter
                adapter.setOnItemClickListener(this)
                adapter.loadMoreComplete()

            }
            3 -> {  //筛选字符串列表的模式

                val param = pop_layout.layoutParams //获取当前控件的布局对象
                val theight = ScreenUtil.dip2px(JinLinApp.getContext(), 150f) //150dp 转为像素作为弹窗高度
                // Only string mode caps pop_layout at this height; banks and districts keep the
                // layout's own height.
                param.height = theight
                pop_layout.layoutParams = param
                MapList = intent.getSerializableExtra("filter_list_data") as ArrayList<MapIntentEntity>
                var adapter = StringAdapter(MapList)
                rv_filter_list_view.adapter = adapter
                adapter.setOnItemClickListener(this)
                adapter.loadMoreComplete()
            }
        }

        // An empty listener makes pop_layout consume taps inside it, so they never fall through to
        // onTouchEvent and close the picker.
        pop_layout.setOnClickListener { }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        finish()
        return true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //根据点击的位置，结束该Activity，并提供点击了的Item位置信息
        if (whatSelect == 1) {
            // A position outside the list sets no result, but the screen still closes below, so
            // the caller gets RESULT_CANCELED.
            if (position >= 0 && position < (serviceBankList?.size ?: 0)) {    //最终结果数据
                val intent1 = Intent()
                intent1.putExtra("filter_select_data", serviceBankList?.get(position))
                // 256 marks a bank pick; districts use 257 and strings 258, so the caller can tell
                // the modes apart by result code.
                setResult(256, intent1)
            }
        } else if (whatSelect == 2) {
            if (position >= 0 && position < (districtList?.size ?: 0)) {    //最终结果数据
                val intent1 = Intent()
                intent1.putExtra("filter_select_data", districtList?.get(position))
                setResult(257, intent1)
            }
        } else if (whatSelect == 3) {
            if (position >= 0 && position < (MapList?.size ?: 0)) {    //最终结果数据
                val intent1 = Intent()
                // String mode uses its own key, filter_select_string_data, unlike the other two
                // modes.
                intent1.putExtra("filter_select_string_data", MapList?.get(position))
                setResult(258, intent1)
            }
        }

        finish()
    }

    override fun finish() {
        super.finish()
        // Putting the transition here covers both row taps and outside touches, since both end in
        // finish.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }
}
