package com.pritator.hlj.base.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.R

/**
 * A screen around one paged list (rv_common_list_view inside srl_common_swipe). Pulling down
 * calls [refreshData] from page 1; reaching the end calls [onLoadMoreRequested] for the next
 * page. Subclasses give the adapter, request pages with [currentPageNo] and hand the rows to
 * [setListData]; item clicks go to the subclass's onItemClick.
 */
abstract class BaseRecycleViewActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    lateinit var mRecyclerView: RecyclerView

    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    /**
     * The page to request next; 1 after a refresh, one more on each load-more.
     */
    var currentPageNo = 1

    /**
     * True while the rows being loaded replace the list (first load and pull-to-refresh), false
     * while they add a page to it.
     */
    var isRefresh = true

    /**
     * The list's adapter; called again whenever the adapter is needed, so it returns the same one.
     */
    abstract fun setRecycleViewAdapter(): BaseQuickAdapter<Any, BaseViewHolder>

    override fun initView(savedInstanceState: Bundle?) {
        mRecyclerView = findViewById<View>(R.id.rv_common_list_view) as RecyclerView
        mSwipeRefreshLayout = findViewById<View>(R.id.srl_common_swipe) as SwipeRefreshLayout
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mSwipeRefreshLayout.setOnRefreshListener(this)
        val adapter = setRecycleViewAdapter()
        mRecyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(this, mRecyclerView)
        adapter.setOnItemClickListener(this)
    }

    override fun onRefresh() {
        refreshData()
    }

    /**
     * Starts over from page 1; subclasses then request the page.
     */
    open fun refreshData() {
        isRefresh = true
        currentPageNo = 1
    }

    /**
     * Moves on to the next page; subclasses then request it.
     */
    override fun onLoadMoreRequested() {
        isRefresh = false
        currentPageNo++
    }

    /**
     * Shows the loaded rows. The list is the whole list to show; subclasses add each page to the
     * list the adapter holds and pass that list.
     */
    open fun setListData(isRefresh: Boolean, list: List<Any>?) {
        RequestErrorAdapter.restore(mRecyclerView)
        mSwipeRefreshLayout.isRefreshing = false
        val adapter = setRecycleViewAdapter()
        if (isRefresh || adapter.data !== list) {
            adapter.setNewData(list)
        } else {
            adapter.notifyDataSetChanged()
            adapter.loadMoreComplete()
        }
    }

    /**
     * After a failed request: stops the refresh spinner; with no rows shown, the list shows a
     * retry row whose tap runs [listener], otherwise the load-more footer shows the failure.
     */
    open fun requestErrorView(listener: View.OnClickListener) {
        mSwipeRefreshLayout.isRefreshing = false
        val adapter = setRecycleViewAdapter()
        if (adapter.data.isEmpty()) {
            RequestErrorAdapter.show(mRecyclerView, adapter, listener)
        } else {
            if (!isRefresh) currentPageNo--
            adapter.loadMoreFail()
        }
    }
}
