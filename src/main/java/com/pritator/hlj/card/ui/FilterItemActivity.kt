/*
 * A full-window picker that lists items passed in the intent and returns the tapped one to the
 * caller as an activity result. The filter_select extra picks the mode: 1 for banks, 2 for
 * districts, 3 for map entries. Each mode has its own adapter, list field and result code. Any
 * other value leaves the list empty. A touch outside the list panel closes the page, and every
 * close plays the slide-out-bottom animation.
 */
package com.pritator.hlj.card.ui

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.bean.MapIntentEntity
import com.pritator.hlj.card.R
import com.pritator.hlj.card.adapter.BankAdapter
import com.pritator.hlj.card.adapter.DistrictAdapter
import com.pritator.hlj.card.adapter.StringAdapter
import com.pritator.hlj.card.bean.DistrictEntity
import com.pritator.hlj.card.bean.ServiceBankEntity

import kotlinx.android.synthetic.main.dialog_popwindow_filter_view.*

class FilterItemActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {
    private var MapList: MutableList<MapIntentEntity>? = null
    private var districtList: MutableList<DistrictEntity.DistrictBean>? = null
    private var serviceBankList: MutableList<ServiceBankEntity.BankBean>? = null
    // Set in initView and checked again in onItemClick to choose the list and result code. It is 0
    // when the extra is missing.
    private var whatSelect: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.dialog_popwindow_filter_view
    }
    override fun initView(savedInstanceState: Bundle?) {
        //设置窗口为全屏
        this.window.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT)

        rv_filter_list_view.layoutManager = LinearLayoutManager(this)
        whatSelect = intent.getIntExtra("filter_select", 0)
        when (whatSelect) {
            1 -> {
                // For this mode the filter_list_data extra is expected to hold a serializable list
                // of bank beans.
                serviceBankList = intent.getSerializableExtra("filter_list_data") as MutableList<ServiceBankEntity.BankBean>
                val bankAdapter = BankAdapter(serviceBankList)//item 项
                rv_filter_list_view.adapter = bankAdapter//适配数据
                bankAdapter.onItemClickListener = this
                bankAdapter.loadMoreComplete()
            }
            2 -> {
                districtList = intent.getSerializableExtra("filter_list_data") as MutableList<DistrictEntity.DistrictBean>
                val districtAdapter = DistrictAdapter(districtList)//item 项
                rv_filter_list_view.adapter = districtAdapter//适配数据
                districtAdapter.onItemClickListener = this
                districtAdapter.loadMoreComplete()
            }
            3 -> {
                //设置固定高度
                val layoutParams = pop_layout.getLayoutParams();
                // Map mode gives the panel a fixed height of 400 pixels, because layout param
                // heights are in pixels.
                layoutParams.height = 400
                pop_layout.setLayoutParams(layoutParams)
                MapList=intent.getSerializableExtra("filter_list_data") as ArrayList<MapIntentEntity>
                val stringAdapter = StringAdapter(MapList)
                rv_filter_list_view.adapter = stringAdapter//适配数据
                stringAdapter.onItemClickListener = this
                stringAdapter.loadMoreComplete()
            }
        }
        //拦截弹窗区域的点击，避免触发外侧关闭
        pop_layout.setOnClickListener {  }
    }

    // Activity.onTouchEvent receives only touches that no view consumed. pop_layout consumes
    // clicks on the panel, so only a touch outside it reaches this method and closes the page.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        finish()//点击外侧
        return true
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (whatSelect == 1) {
            // An out-of-range position sets no result, so the caller gets the default canceled
            // result. For example, with three banks, position 2 returns the third bank with code
            // 256, while position 3 returns nothing.
            if (position >= 0 && position < serviceBankList?.size ?: 0) {
                val intent = Intent()
                intent.putExtra("filter_select_data", serviceBankList?.get(position))
                setResult(256, intent)
            }
        } else if (whatSelect == 2) {
            if (position >= 0 && position < districtList?.size ?: 0) {
                val intent = Intent()
                intent.putExtra("filter_select_data", districtList?.get(position))
                setResult(257, intent)
            }
        }else if (whatSelect == 3) {
            if (position >= 0 && position < MapList?.size ?: 0) {
                val intent = Intent()
                intent.putExtra("filter_select_string_data", MapList?.get(position))
                setResult(258, intent)
            }
        }
        // The page closes after any tap, whether or not a result was set.
        finish()
    }
    override fun finish() {
        super.finish()
        // Runs on every close path, so both outside taps and picks slide out downward.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }
}
