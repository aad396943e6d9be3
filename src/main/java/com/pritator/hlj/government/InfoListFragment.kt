/*
 * Shows a paged list of info notices for one notice group. The presenter is created the first time
 * the fragment becomes visible, fetches a page, and reports back through onInfoNoticeList or
 * onInfoNoticeListFail. Loaded rows collect in infoNoticeList, which the adapter shares, so a
 * refresh clears it before fetching again. Tapping a row opens the detail route and saves the id
 * in a local database, which the adapter reads to grey the title. An EventBus event redraws all
 * rows.
 */
package com.pritator.hlj.government

import android.os.Handler
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.base.BaseRecycleViewFragment
import com.pritator.hlj.base.event.UpdateGovernAndMessageInfo
import com.pritator.hlj.base.loadmore.CustomLoadMoreView
import com.pritator.hlj.base.utils.DBFunctionUtil
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.government.adapter.InfoListAdapter
import com.pritator.hlj.government.bean.InfoNoticeEntity
import com.pritator.hlj.government.mvp.IInfoListView
import com.pritator.hlj.government.mvp.InfoListPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InfoListFragment : BaseRecycleViewFragment(), IInfoListView {

    private var adapter: InfoListAdapter? = null
    /**
     * Assigned only on first visibility, so refreshData and onLoadMoreRequested require the
     * fragment to have been shown first.
     */
    private lateinit var presenter: InfoListPresenter

    // 信息公示
    var noticeGroup = ""

    // 列表数据
    private val infoNoticeList: MutableList<Any>? = mutableListOf()

    /**
     * 页面布局
     */
    override fun getLayoutId(): Int {
        return com.pritator.hlj.base.R.layout.fragment_common_list_view_no_margin
    }

    /**
     * 获取列表适配器
     */
    override fun setRecycleViewAdapter(): BaseQuickAdapter<Any, BaseViewHolder> {
        if (null == adapter) {
            adapter = InfoListAdapter(infoNoticeList, activity)
            adapter?.setLoadMoreView(CustomLoadMoreView())
        }
        return adapter as BaseQuickAdapter<Any, BaseViewHolder>
    }

    // 加载错误脸点击事件
    private val errorListener = View.OnClickListener {
        refreshData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The flag makes sure the presenter is built and the first page requested only once,
            // not each time the tab is shown again.
            if (isFristShowFragment) {
                isFristShowFragment = false
                presenter = InfoListPresenter(this)
                presenter.getInfoNoticeList(currentPageNo, noticeGroup)
            }
        }
    }

    /**
     * 更新数据layout
     */
    override fun refreshData() {
        super.refreshData()
        // Cleared before the new request so the rows from the next callback replace the old ones
        // instead of being appended.
        infoNoticeList?.clear()
        presenter.getInfoNoticeList(currentPageNo, noticeGroup)
    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        presenter.getInfoNoticeList(currentPageNo, noticeGroup)
    }

    /**
     * 更新数据
     * @param noticeEntity InfoNoticeEntity
     */
    override fun onInfoNoticeList(noticeEntity: InfoNoticeEntity) {
        // If the response has no inner data list, the elvis expression returns through
        // onInfoNoticeListFail, so nothing is added and the list is not updated; a missing count
        // becomes 0.
        infoNoticeList?.addAll(noticeEntity.data?.data ?: return onInfoNoticeListFail())
        setListData2(infoNoticeList!!, noticeEntity.data?.count ?: 0, true)
    }

    /**
     * 列表加载失败
     */
    override fun onInfoNoticeListFail() {
        requestErrorView(errorListener)
    }

    /**
     * [item]点击形象
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Positions at or beyond the list size are ignored.
        if (position < (infoNoticeList?.size ?: 0)) {
            val bean = infoNoticeList?.get(position) as (InfoNoticeEntity.InfoNoticePage.InfoNoticeInfo)
            ARouter.getInstance().build("/info/InfoDetailActivity")
                    .withString("id", bean.id).greenChannel().navigation()
            // 点击后item字体颜色改变
            if (!TextUtils.isEmpty(bean.id.toString())) {
                // Only the first click on an id saves it. The row is redrawn 300 ms later, so the
                // adapter's lookup now finds a nonzero count and greys the title.
                if (0 == DBFunctionUtil.findInfoNoticeInfoIDCount(bean.id.toString())) {
                    if (DBFunctionUtil.saveInfoNoticeInfoID(bean.id.toString())) {
                        Handler().postDelayed({
                            adapter?.notifyItemChanged(position)
                        }, 300)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the fragment, and EventBus throws if the same
        // subscriber is registered twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)// 注册订阅者，从而接收事件
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSurface(event: UpdateGovernAndMessageInfo) {
        // Rebinding every row makes the adapter read each row's read state from the database
        // again.
        adapter?.notifyDataSetChanged()
        LogUtil.e(">>>>>>>>>>>>>>>>>>>>. InfoListFragment updateSurface")
    }
}
