/*
 * Lists birth subsidy records fetched page by page from getGrowthSubsidy through the presenter.
 * Choosing three months or half a year clears the list, resets to page 1 and queries that range.
 * Refresh clears and queries with the default parameters, and load-more appends the next reply.
 * onFetchDataSucceed adds the returned rows to beansList, which the adapter wraps, then passes the
 * list to setListData and the total count to checkIsCanNotLoadMore. Each send cancels any pending
 * subsidy request first, and onDestroy cancels it too.
 */
package com.pritator.hlj.insurance.ui.pension.birth.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.insurance.adapter.person.birth.BirthSubsidyAdapter;
import com.pritator.hlj.insurance.bean.param.person.injure.IndustrialInjuryCommonParam02;
import com.pritator.hlj.insurance.bean.person.birth.BirthSubsidyEntity;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * @ description 生育津贴
 */

public final class BirthSubsidyFragment extends MyBaseFragment2 {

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
        // The list is created once and filled in place, as the adapter holds this same instance.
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
            adapter = new BirthSubsidyAdapter(beansList);
        }
        return adapter;
    }

    @Override
    public <T> void onFetchDataSucceed(T data) {
        super.onFetchDataSucceed(data);

        if (data instanceof BirthSubsidyEntity) {
            BirthSubsidyEntity entity = (BirthSubsidyEntity) data;

            if (entity.isSuccess() && null != entity.getData()) {
                // New rows are added to those already held, so a range change relies on the
                // clearList call made before its request.
                beansList.addAll(entity.getData().getData());
                setListData(isRefresh(), beansList);
                presenter.updateView();
                checkIsCanNotLoadMore(entity.getData().getCount());

            } else {
                // Unsuccessful or empty replies add nothing and show a toast from the response.
                showToast(data);
            }
        }
    }

    public void sendDataForRecordList(IndustrialInjuryCommonParam02 industrialInjuryCommonParam) {
        //进行津贴记录网络请求
        if (null != presenter) {
            // The cancellable dialog receives the endpoint string, the same one used as the
            // request tag.
            showDialogCanCancel("/sisp/iface/rest/getGrowthSubsidy");
            sendRequest(industrialInjuryCommonParam);
        }
    }

    private void sendRequest(IndustrialInjuryCommonParam02 industrialInjuryCommonParam) {
        if (null != presenter) {
            presenter.cancelTAG("/sisp/iface/rest/getGrowthSubsidy");
            presenter.getData(industrialInjuryCommonParam, "/sisp/iface/rest/getGrowthSubsidy", BirthSubsidyEntity.class);
        }
    }

    @Override
    public void viewInflateComplete() {
        if (null != presenter) {
            // The first load calls sendRequest directly, so no dialog is shown for it.
            sendRequest(getIndustrialInjuryCommonParam02());
        }

    }

    @Override
    public void myInitView() {

    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.cancelTAG("/sisp/iface/rest/getGrowthSubsidy");
        }
        super.onDestroy();
    }
}
