/*
 * A paged list of help articles. The activity's "titleName" extra decides which code is requested,
 * and the group is always "notice1". The first request is sent from setTitleBar once the presenter
 * is created. Each reply in onSuccess is appended to mylist until the list reaches the server's
 * count. refreshData clears the list and starts again from page 1, and tapping a row opens
 * OperationGuideActivity with that row's id.
 */
package com.pritator.hlj.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.base.base.BaseRecycleViewActivity;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.mine.R;
import com.pritator.hlj.mine.adapter.ListAdapter;
import com.pritator.hlj.mine.bean.WebviewDetailEntity;
import com.pritator.hlj.mine.bean.WebviewEntity;
import com.pritator.hlj.mine.mvp.IWebviewView;
import com.pritator.hlj.mine.mvp.WebviewPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/user/OperationGuideListActivity", priority = 1)
public class OperationGuideListActivity extends BaseRecycleViewActivity implements IWebviewView {
    private String title;
    /**
     * Stays "" when the title matches neither known string, and is sent as "" in that case.
     */
    private String code = "";
    private String groupId = "notice1";
    private final List mylist = new ArrayList();
    WebviewPresenter presenter;
    private BaseQuickAdapter adapter;
    private final View.OnClickListener errorListener = view -> refreshData();
    TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mylist;
    }

    @Override
    public void setTitleBar(@NotNull TitleBar bar) {
        super.setTitleBar(bar);
        title = getIntent().getStringExtra("titleName");
        // The title is compared with the two localized label strings, so the code depends on the
        // extra matching one of them exactly.
        if (title.equals(getString(R.string.lbl_operation_guide)))
            code = "andr_app_czzn";
        else if (title.equals(getString(R.string.lbl_common_problem)))
            code = "andr_app_cjwt";
        bar.setTitle(title);
        presenter = new WebviewPresenter(this);
        // Page 1 is requested here rather than in initView; getCurrentPageNo() supplies the page
        // number.
        presenter.getInfo(getCurrentPageNo(), groupId, code);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(@NotNull WebviewEntity entity) {
        // The refresh spinner stops on every reply, successful or not.
        mSwipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        if (entity.isSuccess() && entity.getData() != null) {
            // New rows are appended, so a refresh must clear mylist first.
            mylist.addAll(entity.getData().getData());
            setListData(isRefresh(), mylist);
            // Paging stops when the rows held reach the server's total count. For example, with a
            // count of 25, replies of 10, 10 and 5 rows reach 25 after the third reply, and
            // loadMoreEnd(false) shows the end footer.
            if (mylist.size() >= entity.getData().getCount()) {
                setRecycleViewAdapter().loadMoreEnd(false);
                return;
            }
        } else ToastUtils.INSTANCE.showGravityLongToast(this, entity.getMessage());
    }

    @Override
    public void onFailed() {
        dismissLoadingDialog();
        // Shows the error view; its retry button calls refreshData through errorListener.
        requestErrorView(errorListener);
    }

    @Override
    public void onDetailSuccess(@NotNull WebviewDetailEntity entity) {

    }

    @Override
    public void onDetailFailed() {

    }

    @Override
    public void refreshData() {
        super.refreshData();
        // The list is cleared before the page is reset to 1, so page 1 is not appended onto the
        // old rows.
        mylist.clear();
        setCurrentPageNo(1);
        presenter.getInfo(getCurrentPageNo(), groupId, code);

    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Requests whatever page getCurrentPageNo() reports after the base class has handled the
        // load-more event.
        presenter.getInfo(getCurrentPageNo(), groupId, code);

    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (adapter == null)
            adapter = new ListAdapter(mylist, this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside mylist are ignored.
        if (position < 0 || position >= mylist.size()) {
            return;
        }
        // mylist holds WebviewEntity.Bean.ListBean items, and only the id is passed on to the
        // detail screen.
        WebviewEntity.Bean.ListBean webviewDetailEntity = (WebviewEntity.Bean.ListBean) mylist.get(position);
        Intent intent = new Intent(this, OperationGuideActivity.class);
        intent.putExtra("id", webviewDetailEntity.getId());
        startActivity(intent);
    }
}
