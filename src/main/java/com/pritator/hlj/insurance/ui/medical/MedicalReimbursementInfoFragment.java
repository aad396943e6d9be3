/*
 * Shows a paged list of medical reimbursement records for the logged-in user. initView creates the
 * presenter, reads the login info and requests the first page directly. Refresh and load-more go
 * through Send, which first opens a cancelable loading dialog. Responses are appended to list,
 * which the adapter shares, and load-more ends once the list reaches the server count. A failure
 * shows an error view that retries through refreshData.
 */
package com.pritator.hlj.insurance.ui.medical;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.base.base.BaseRecycleViewFragment;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.MedicalReimbursementInfoAdapter;
import com.pritator.hlj.insurance.bean.MedicalExpendReimbursementEnitity;
import com.pritator.hlj.insurance.mvp.IMedicalExpendReimbursementView;
import com.pritator.hlj.insurance.mvp.MedicalExpendReimbursementPresenter;
import com.pritator.hlj.login.bean.UserLoginEntity;
import com.pritator.hlj.login.utils.LoginStatusManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 医保报销
 */
public class MedicalReimbursementInfoFragment extends BaseRecycleViewFragment implements IMedicalExpendReimbursementView {
    UserLoginEntity.LoginBean loginBean;
    private MedicalExpendReimbursementPresenter presenter;
    /**
     * Holds every loaded page and is passed to MedicalReimbursementInfoAdapter, so it is the
     * adapter's data.
     */
    private List list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    boolean isFristShowFragment = true;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list_view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (isFristShowFragment){
            }
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        presenter = new MedicalExpendReimbursementPresenter(this);
        loginBean = LoginStatusManager.Companion.getInstance().getLoginInfo();
        mSwipeRefreshLayout.setRefreshing(false);
        // The first load calls sendRequest directly, so no loading dialog is shown for it.
        sendRequest();

    }

    /**
     * Does nothing while the presenter is null, that is, before initView has run.
     */
    private void Send() {
        if (presenter != null) {
            // Cancelling the dialog also stops the pull-to-refresh indicator.
            showLoadingDialogCanCancelable(dialog -> mSwipeRefreshLayout.setRefreshing(false));
            sendRequest();
        }
    }
    private void sendRequest() {
        if (presenter != null) {
            // The dialog may already be open from Send, so it is dismissed before the re-login
            // toast.
            if (loginBean == null) {
                dismissLoadingDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.INSTANCE.showGravityShortToast(getActivity(), "请重新登录");
                return;
            }
            presenter.cancelTag();
            // Unlike the consumption query, the arguments go in the order sfzh, account name,
            // page.
            presenter.getMedicalExpendReimbursement(loginBean.getSfzh(), loginBean.getAccountName(), getCurrentPageNo());
        }
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (adapter == null) {
            adapter = new MedicalReimbursementInfoAdapter(list);
        }
        return adapter;
    }

    /**
     * Appends the page, then ends load-more when the size reaches the count; a count of 12
     * delivered as 10 and then 2 rows ends after the second call.
     */
    @Override
    public void onMedicalBasic(@NotNull MedicalExpendReimbursementEnitity enitity) {
        dismissLoadingDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        isFristShowFragment = false;
        if (enitity.isSuccess() && enitity.getData() != null) {
            list.addAll(enitity.getData().getData());
            setListData(isRefresh(), list);
            if (list.size() >= enitity.getData().getCount()) {
                setRecycleViewAdapter().loadMoreEnd(false);
            }
        } else {
            ToastUtils.INSTANCE.showGravityShortToast(getActivity(), enitity.getMessage());
        }
    }

    @Override
    public void onMedicalBasicFail() {
        dismissLoadingDialog();
        requestErrorView(errorListener);
    }

    private final View.OnClickListener errorListener = v -> refreshData();

    /**
     * Clears list before Send so the refreshed rows replace the old ones.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        list.clear();
        Send();
    }

    @Override
    public void onLoadMoreRequested() {
        // list is kept, so the next page is appended after the rows already shown.
        super.onLoadMoreRequested();
        Send();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The presenter exists only after initView, so it is checked before cancelTag is called.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelTag();
        }
        super.onDestroy();
    }
}
