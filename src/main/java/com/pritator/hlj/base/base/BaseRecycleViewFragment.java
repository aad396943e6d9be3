package com.pritator.hlj.base.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.base.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * A fragment around one paged list (rv_common_list_view inside srl_common_swipe). Pulling down
 * calls {@link #refreshData()} from page 1; reaching the end calls {@link #onLoadMoreRequested()}
 * for the next page. Subclasses give the adapter, request pages with {@link #getCurrentPageNo()}
 * and hand the rows to {@link #setListData} or {@link #setListData2}; item clicks go to the
 * subclass's onItemClick. {@link #isFristShowFragment()} lets a page in a pager load on its first
 * showing only.
 */
public abstract class BaseRecycleViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    public RecyclerView mRecyclerView;

    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The page to request next; 1 after a refresh, one more on each load-more.
     */
    private int currentPageNo = 1;

    /**
     * True while the rows being loaded replace the list, false while they add a page to it.
     */
    private boolean isRefresh = true;

    /**
     * True until the subclass marks the first showing as handled.
     */
    private boolean isFristShowFragment = true;

    /**
     * The list's adapter; called again whenever the adapter is needed, so it returns the same one.
     */
    @NotNull
    public abstract BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView = getMView().findViewById(R.id.rv_common_list_view);
        mSwipeRefreshLayout = getMView().findViewById(R.id.srl_common_swipe);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        BaseQuickAdapter<Object, BaseViewHolder> adapter = setRecycleViewAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Starts over from page 1; subclasses then request the page.
     */
    public void refreshData() {
        isRefresh = true;
        currentPageNo = 1;
    }

    /**
     * Moves on to the next page; subclasses then request it.
     */
    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        currentPageNo++;
    }

    /**
     * Shows the loaded rows. The list is the whole list to show; subclasses add each page to the
     * list the adapter holds and pass that list.
     */
    @SuppressWarnings("unchecked")
    public void setListData(boolean isRefresh, List list) {
        RequestErrorAdapter.restore(mRecyclerView);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        BaseQuickAdapter<Object, BaseViewHolder> adapter = setRecycleViewAdapter();
        if (isRefresh || adapter.getData() != list) {
            adapter.setNewData(list);
        } else {
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
    }

    /**
     * Shows the loaded rows like {@link #setListData}, then ends load-more once the list holds
     * all count rows the server has.
     *
     * @param isShowLoadMoreEnd true shows the footer's end line at the end, false removes the footer
     */
    public void setListData2(List<Object> list, int count, boolean isShowLoadMoreEnd) {
        setListData(isRefresh, list);
        if (list == null || list.size() >= count) {
            setRecycleViewAdapter().loadMoreEnd(!isShowLoadMoreEnd);
        }
    }

    /**
     * After a failed request: stops the refresh spinner; with no rows shown, the list shows a
     * retry row whose tap runs the listener, otherwise the load-more footer shows the failure.
     */
    public void requestErrorView(View.OnClickListener listener) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView == null) {
            return;
        }
        BaseQuickAdapter<Object, BaseViewHolder> adapter = setRecycleViewAdapter();
        if (adapter.getData().isEmpty()) {
            RequestErrorAdapter.show(mRecyclerView, adapter, listener);
        } else {
            if (!isRefresh && currentPageNo > 1) {
                currentPageNo--;
            }
            adapter.loadMoreFail();
        }
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isFristShowFragment() {
        return isFristShowFragment;
    }

    public void setFristShowFragment(boolean fristShowFragment) {
        isFristShowFragment = fristShowFragment;
    }
}
