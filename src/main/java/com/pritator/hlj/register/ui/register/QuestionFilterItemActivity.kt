/*
 * Shows a full-screen list of security questions passed in by the launching screen and returns the
 * one the user taps. initView reads the list and a selector number from the intent, and the
 * adapter binds each question's text to a row. onItemClick turns the selector 1, 2 or 3 into
 * result code 256, 257 or 258, with the chosen question as the extra. Every exit goes through
 * finish, so the slide animation always plays.
 */
package com.pritator.hlj.register.ui.register

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.AllSecretQuestionEntity

import java.io.Serializable

class QuestionFilterItemActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {
    private var questionList: List<AllSecretQuestionEntity.QuestionBean>? = null
    private var whatSelect = 0

    override fun getLayoutId(): Int {
        return R.layout.dialog_popwindow_filter_view
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val rvFilterListView = findViewById<RecyclerView>(R.id.rv_filter_list_view)
        rvFilterListView.layoutManager = LinearLayoutManager(this)
        whatSelect = intent.getIntExtra("filter_select", 0)
        questionList = intent.getSerializableExtra("filter_list_data") as List<AllSecretQuestionEntity.QuestionBean>
        val contentAdapt = Adapter(questionList)
        findViewById<RecyclerView>(R.id.rv_filter_list_view).adapter = contentAdapt
        contentAdapt.onItemClickListener = this
        contentAdapt.loadMoreComplete()
        // An empty click listener makes the panel consume its own touches, so only touches outside
        // it reach onTouchEvent and close the screen.
        findViewById<LinearLayout>(R.id.pop_layout).setOnClickListener {  }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch that no view consumed closes the screen without setting a result.
        finish()
        return true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A tap out of range, or a selector other than 1 to 3 (the default is 0), leaves no result
        // set, but finish still runs.
        if (position >= 0 && position < (questionList?.size?:0)) {
            val intent = Intent()
            intent.putExtra("filter_select_data", questionList?.get(position) as Serializable?)
            when (whatSelect) {
                1 -> setResult(256, intent)
                2 -> setResult(257 ,intent)
                3 -> setResult(258, intent)
            }
        }
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    class Adapter(data: List<AllSecretQuestionEntity.QuestionBean>?) : BaseQuickAdapter<AllSecretQuestionEntity.QuestionBean, BaseViewHolder>(R.layout.item_filter_view, data) {
        override fun convert(helper: BaseViewHolder?, item: AllSecretQuestionEntity.QuestionBean?) {
            if (item == null || helper == null) return
            val tvFilterItem: TextView? = helper.getView(R.id.tv_filter_item)
            tvFilterItem?.text = item.secretQuestion
        }
    }
}
