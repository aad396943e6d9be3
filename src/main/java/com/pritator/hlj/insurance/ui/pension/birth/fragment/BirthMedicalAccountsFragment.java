/*
 * Lists birth medical settlement records fetched page by page from getBISettlementInfo through the
 * presenter. The range choices (three months, half a year) and refresh empty the list and query
 * again, and the range choices also reset to page 1. Load-more queries with the default parameters
 * and appends. Replies come back through onFetchDataSucceed, which adds rows to beansList, the
 * same list the adapter wraps, and then hands the list to setListData. Every send first cancels
 * any pending request under the same tag.
 */
package com.pritator.hlj.insurance.ui.pension.birth.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.insurance.adapter.person.birth.BirthMedicalAccountsAdapter;
import com.pritator.hlj.insurance.bean.param.person.injure.IndustrialInjuryCommonParam02;
import com.pritator.hlj.insurance.bean.person.birth.BirthMedicalAccountsEntity;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class BirthMedicalAccountsFragment extends MyBaseFragment2 {

    @Override
    public void getThreeMonthData() {
        super.getThreeMonthData();
        clearList();
        setCurrentPageNo(1);
        sendDataForRecordList(getIndustrialInjuryCommonParam02ForThreeMonth());
    }

    @Override
    public void getHalfAYearData() {
        super.getHalfAYearData();
        clearList();
        setCurrentPageNo(1);
        sendDataForRecordList(getIndustrialInjuryCommonParam02ForHalfYear());
    }

    @Override
    public void fragmentFirstVisibleBiz() {
        // The list is created once and shared with the adapter built in setRecycleViewAdapter, so
        // it is filled in place rather than replaced.
        if (null == beansList) {
            beansList = new ArrayList<>();
        }

    }

    @Override
    public void refreshData() {
        super.refreshData();
        clearList();
        sendDataForRecordList(getIndustrialInjuryCommonParam02());
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        sendDataForRecordList(getIndustrialInjuryCommonParam02());
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (null == adapter) {
            adapter = new BirthMedicalAccountsAdapter(beansList);
        }
        return adapter;
    }

    @Override
    public <T> void onFetchDataSucceed(T data) {
        super.onFetchDataSucceed(data);

        if (data instanceof BirthMedicalAccountsEntity) {
            BirthMedicalAccountsEntity entity = (BirthMedicalAccountsEntity) data;

            if (entity.isSuccess() && null != entity.getData()) {
                // Rows are appended to what is already held: after a clearList the first page
                // starts a fresh list, while a load-more reply of 10 rows on top of 10 gives 20.
                beansList.addAll(entity.getData().getData());
                setListData(isRefresh(), beansList);
                presenter.updateView();
                checkIsCanNotLoadMore(entity.getData().getCount());

            } else {
                // A failed or empty reply appends nothing and shows a toast built from the
                // response.
                showToast(data);
            }
        }
    }

    public void sendDataForRecordList(IndustrialInjuryCommonParam02 industrialInjuryCommonParam) {
        //进行网络请求
        if (null != presenter) {
            showDialogCanCancel("/sisp/iface/rest/getBISettlementInfo");
            sendRequest(industrialInjuryCommonParam);
        }
    }

    private void sendRequest(IndustrialInjuryCommonParam02 industrialInjuryCommonParam) {
        if (null != presenter) {
            presenter.cancelTAG("/sisp/iface/rest/getBISettlementInfo");
            presenter.getData(industrialInjuryCommonParam, "/sisp/iface/rest/getBISettlementInfo", BirthMedicalAccountsEntity.class);
        }
    }


    /**
     * The first load sends the request directly, without the cancellable dialog that
     * sendDataForRecordList shows.
     */
    @Override
    public void viewInflateComplete() {
        sendRequest(getIndustrialInjuryCommonParam02());
    }

    @Override
    public void myInitView() {

    }

    @Override
    public void onDestroy() {
        // Pending settlement requests are cancelled before the base teardown, so a late reply for
        // this endpoint is not handled afterwards.
        if (null != presenter) {
            presenter.cancelTAG("/sisp/iface/rest/getBISettlementInfo");
        }
        super.onDestroy();
    }
}
