/*
 * Lists government notices for one noticeCode in a paged RecyclerView. On first visibility it
 * creates GovernmentPresenter and requests getCurrentPageNo(); refresh clears rows then requests,
 * load-more requests again, and onGovernmentNotice appends rows and passes the total to
 * setListData2. Tapping a row opens the detail screen and stores its id locally, then redraws that
 * row; an EventBus event redraws all rows.
 */
package com.pritator.hlj.government

import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.base.BaseRecycleViewFragment
import com.pritator.hlj.base.event.UpdateGovernAndMessageInfo
import com.pritator.hlj.base.loadmore.CustomLoadMoreView
import com.pritator.hlj.base.utils.DBFunctionUtil
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.government.adapter.GovernmentListAdapter
import com.pritator.hlj.government.bean.GovernmentNoticeEntity
import com.pritator.hlj.government.mvp.GovernmentPresenter
import com.pritator.hlj.government.mvp.IGovernmentView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 公告的列表
 */

class GovernmentInfoFragment : BaseRecycleViewFragment(), IGovernmentView {

    /**
     * Created only on first visibility; refreshData and onLoadMoreRequested need that first, as
     * reading an unset lateinit throws.
     */
    private lateinit var presenter: GovernmentPresenter
    /**
     * Sent with every request, so setNoticeCode must be called before the fragment first becomes
     * visible.
     */
    private var noticeCode = ""
    private var adapter: GovernmentListAdapter? = null
    /**
     * Same list object the adapter shows, so clears and appends here change what is displayed;
     * rows are GovernmentNoticeInfo.
     */
    private val governmentNoticeList = mutableListOf<Any>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_list_view_no_margin
    }

    /**
     * Builds the adapter once and reuses it, keeping the shared list bound across calls.
     */
    override fun setRecycleViewAdapter(): BaseQuickAdapter<Any, BaseViewHolder> {
        if (adapter == null) {
            this.adapter = GovernmentListAdapter(governmentNoticeList, activity)
            adapter?.setLoadMoreView(CustomLoadMoreView())
        }
        return adapter as BaseQuickAdapter<Any, BaseViewHolder>
    }
    fun setNoticeCode(noticeCode : String){
        this.noticeCode = noticeCode
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isFristShowFragment makes this first load run once even if visibility toggles
        // repeatedly.
        if(isVisibleToUser && isFristShowFragment()){
            setFristShowFragment(false)
            presenter = GovernmentPresenter(this)
            presenter.getGovernmentNoticeList(getCurrentPageNo(), noticeCode)
        }
    }

    override fun refreshData() {
        super.refreshData()
        // Clearing before the request keeps the reply's rows from being appended to stale ones.
        governmentNoticeList?.clear()
        presenter.getGovernmentNoticeList(getCurrentPageNo()  , noticeCode)
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        presenter.getGovernmentNoticeList(getCurrentPageNo()  , noticeCode)
    }

    override fun onGovernmentNotice(noticeEntity: GovernmentNoticeEntity) {
        // A reply without page data is a failure: the retry row, or the footer's failed state.
        val rows = noticeEntity.data?.data ?: return onGovernmentNoticeFail()
        if( governmentNoticeList !=  null){
           // Rows are appended, relying on refresh to clear.
           governmentNoticeList.addAll(rows)
        }
        // Total count falls back to 0 when the page data lacks it.
        setListData2(governmentNoticeList, noticeEntity.data?.count ?: 0, true)
    }

    /**
     * The error view's click reruns refreshData, clearing and refetching.
     */
    override fun onGovernmentNoticeFail() {
        requestErrorView(errorListener)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The size check skips positions that no longer exist, such as after a refresh cleared the
        // list.
        if( governmentNoticeList != null && governmentNoticeList.size > position ){
            val item = governmentNoticeList.get(position) as GovernmentNoticeEntity.GovernmentNoticePage.GovernmentNoticeInfo
            // greenChannel makes ARouter skip its interceptors for this jump.
            ARouter.getInstance().build("/government/GovernmentDetailActivity")
                .withString("id", item.id)
                .greenChannel().navigation()
            val idStr = item.id.toString()
            if (idStr.isNotEmpty()) {
                // A count of 0 means the id is not stored yet; only then is it saved, and on
                // success the row is redrawn 300 ms later through the callback's adapter
                // parameter, not the field.
                val number =  DBFunctionUtil.findGovernmentNoticeInfoIDCount(idStr)
                if( number == 0 ){//表示数据库没有这条数据
                    val result = DBFunctionUtil.saveGovernmentNoticeInfoID(idStr)
                    if( result ){
                        // Handler() binds to the calling thread's looper, the main thread for
                        // clicks.
                        Handler().postDelayed(
                            object: Runnable{
                                override fun run() {
                                    adapter?.notifyItemChanged( position  )
                                }
                            }
                            , 300)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The isRegistered check stops a second registration on each resume, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Registration spans first onResume to onDestroy, so events also arrive while paused.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
        LogUtil.e(">>>>>>>>>>>>>>>>>>>> GovernmentInfoFragment super.onDestroy()")
    }

    /**
     * Delivered on the main thread; redraws every row without refetching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSurface(notifyEvent: UpdateGovernAndMessageInfo) {
        adapter?.notifyDataSetChanged()
        LogUtil.e(">>>>>>>>>>>>>>>>>>>>. GovernmentInfoFragment updateSurface")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.e(">>>>>>>>>>>>>>>>>>>> GovernmentInfoFragment super.onDestroyView()")
    }

    /**
     * 加载失败后 再次请求数据
     */
    private val errorListener = View.OnClickListener {
        refreshData()
    }
}
