/*
 * Shows a paged list of getEIISettlementInfo results, parsed as InjuryMedicalAccountsEntity, using
 * IndustrialInjuryCommonParam02 values built by base-class helpers. Period buttons, refresh and
 * load-more go through sendDataForRecordList, which shows a cancelable dialog keyed by the
 * endpoint path before calling sendRequest. The first load in viewInflateComplete calls
 * sendRequest directly, without the dialog. Each successful page is appended to beansList, and the
 * presenter is then asked to update the view.
 */
package com.pritator.hlj.insurance.ui.pension.injure.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.insurance.adapter.person.injure.MedicalAccountsAdapter;
import com.pritator.hlj.insurance.bean.param.person.injure.IndustrialInjuryCommonParam02;
import com.pritator.hlj.insurance.bean.person.injure.InjuryMedicalAccountsEntity;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 医疗费用
 */

public final class MedicalAccountsFragment extends MyBaseFragment2 {

    @Override
    public void getThreeMonthData() {
        // Base handling runs first; then the list is emptied and paging restarts at 1 before the
        // three-month parameter is sent.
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
    public void myInitView() {
    }

    @Override
    public void fragmentFirstVisibleBiz() {
        if (beansList == null) {
            beansList = new ArrayList<>();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        clearList();
        sendDataForRecordList(getIndustrialInjuryCommonParam02());
    }

    /**
     * Uses the same builder as refresh but does not clear the list, so the response is appended to
     * the rows already shown.
     */
    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        sendDataForRecordList(getIndustrialInjuryCommonParam02());
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (adapter == null) {
            adapter = new MedicalAccountsAdapter(beansList);
        }
        return adapter;
    }

    @Override
    public <T> void onFetchDataSucceed(T entity) {
        super.onFetchDataSucceed(entity);
        if (entity instanceof InjuryMedicalAccountsEntity) {
            InjuryMedicalAccountsEntity medicalAccounts = (InjuryMedicalAccountsEntity) entity;
            // A failed or empty response only shows a toast; beansList and the load-more state
            // stay unchanged.
            if (!medicalAccounts.isSuccess() || medicalAccounts.getData() == null) {
                showToast(entity);
                return;
            }
            beansList.addAll(medicalAccounts.getData().getData());
            setListData(isRefresh(), beansList);
            presenter.updateView();

            checkIsCanNotLoadMore(medicalAccounts.getData().getCount());
        }
    }

    @Override
    public void viewInflateComplete() {
        if (presenter == null) return;
        sendRequest(getIndustrialInjuryCommonParam02());
    }

    /**
     * 获取数据
     */
    public void sendDataForRecordList(IndustrialInjuryCommonParam02 param) {
        if (presenter != null) {
            showDialogCanCancel("/sisp/iface/rest/getEIISettlementInfo");
            sendRequest(param);
        }
    }

    /**
     * Expects presenter to be non-null, and both callers check it first. The cancelled tag and the
     * request path are one string, which onDestroy also cancels.
     */
    private void sendRequest(IndustrialInjuryCommonParam02 param) {
        presenter.cancelTAG("/sisp/iface/rest/getEIISettlementInfo");
        presenter.getData(param, "/sisp/iface/rest/getEIISettlementInfo", InjuryMedicalAccountsEntity.class);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelTAG("/sisp/iface/rest/getEIISettlementInfo");
        }
        super.onDestroy();
    }
}
