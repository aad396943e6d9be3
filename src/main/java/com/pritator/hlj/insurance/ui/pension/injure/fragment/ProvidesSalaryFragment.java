/*
 * Shows a paged list of getAccidentsRecord results, parsed as InjuryProvidesSalaryRecordEntity and
 * requested with a ProvidesSalaryParam this fragment builds itself. That parameter carries the
 * login's account name and sfzh, the current page, start and end months from the base class's time
 * range, and the shared page size. Period buttons, refresh and load-more go through
 * sendDataForRecordList with its cancelable dialog, while the first load in viewInflateComplete
 * calls sendRequest directly. Successful pages are appended to beansList, followed by a view
 * update and the load-more check.
 */
package com.pritator.hlj.insurance.ui.pension.injure.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.insurance.adapter.person.injure.ProvidesSalaryAdapter;
import com.pritator.hlj.insurance.bean.param.person.injure.ProvidesSalaryParam;
import com.pritator.hlj.insurance.bean.person.injure.InjuryProvidesSalaryRecordEntity;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import com.pritator.hlj.insurance.common.InsuranceCommon;

/**
 * 待遇信息
 */

public final class ProvidesSalaryFragment extends MyBaseFragment2 {

    @Override
    public void getThreeMonthData() {
        // Base handling runs first; then the list is emptied and paging restarts at 1, so the
        // period's rows replace the old ones.
        super.getThreeMonthData();
        clearList();
        setCurrentPageNo(1);
        sendDataForRecordList(getProvidesSalaryParamForThreeMonth());
    }

    @Override
    public void getHalfAYearData() {
        super.getHalfAYearData();
        clearList();
        setCurrentPageNo(1);
        sendDataForRecordList(getProvidesSalaryParamForHalfYear());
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
        sendDataForRecordList(getProvidesSalaryParam());
    }

    /**
     * Uses the same builder as refresh but does not clear the list, so the next page is appended.
     */
    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        sendDataForRecordList(getProvidesSalaryParam());
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (adapter == null) {
            adapter = new ProvidesSalaryAdapter(beansList);
        }
        return adapter;
    }

    @Override
    public <T> void onFetchDataSucceed(T entity) {
        super.onFetchDataSucceed(entity);
        if (entity instanceof InjuryProvidesSalaryRecordEntity) {
            InjuryProvidesSalaryRecordEntity injuryProvidesSalaryEntity = (InjuryProvidesSalaryRecordEntity) entity;
            // A failed or empty response only shows a toast, leaving the list and load-more state
            // unchanged.
            if (!injuryProvidesSalaryEntity.isSuccess() || injuryProvidesSalaryEntity.getData() == null) {
                showToast(entity);
                return;
            }
            beansList.addAll(injuryProvidesSalaryEntity.getData().getData());
            setListData(isRefresh(), beansList);
            presenter.updateView();

            checkIsCanNotLoadMore(injuryProvidesSalaryEntity.getData().getCount());
        }
    }

    @Override
    public void viewInflateComplete() {
        if (presenter == null) return;
        sendRequest(getProvidesSalaryParam());
    }

    protected ProvidesSalaryParam getProvidesSalaryParam() {
        ProvidesSalaryParam param = new ProvidesSalaryParam();
        param.setXm(loginBean.getAccountName());
        param.setSfzh(loginBean.getSfzh());
        param.setPageno(getCurrentPageNo());
        // Hyphens are stripped from both values, so a value in the form YYYY-MM is sent as YYYYMM;
        // replace removes every hyphen, not only the first.
        param.setKsny(getStartTime().replace("-", ""));
        param.setJsny(getEndTime().replace("-", ""));

        // The period variants send the same page size, so the pages that load-more asks for follow
        // on.
        param.setPagesize(InsuranceCommon.PAGE_SIZE);
        return param;
    }


    /**
     * Returns the default parameter unchanged, as the three-month variant does. The two periods
     * can therefore differ only through what getStartTime and getEndTime return at the moment of
     * the call.
     */
    protected ProvidesSalaryParam getProvidesSalaryParamForHalfYear() {
        ProvidesSalaryParam qryParam = getProvidesSalaryParam();
        return qryParam;
    }

    protected ProvidesSalaryParam getProvidesSalaryParamForThreeMonth() {
        ProvidesSalaryParam qryParam = getProvidesSalaryParam();
        return qryParam;
    }

    /**
     * 获取数据
     */
    public void sendDataForRecordList(ProvidesSalaryParam param) {
        if (presenter != null) {
            showDialogCanCancel("/sisp/iface/rest/getAccidentsRecord");
            sendRequest(param);
        }
    }

    /**
     * Public, but it expects presenter to be non-null; sendDataForRecordList and
     * viewInflateComplete check that before calling it.
     */
    public void sendRequest(ProvidesSalaryParam param) {
        presenter.cancelTAG("/sisp/iface/rest/getAccidentsRecord");
        presenter.getData(param, "/sisp/iface/rest/getAccidentsRecord", InjuryProvidesSalaryRecordEntity.class);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelTAG("/sisp/iface/rest/getAccidentsRecord");
        }
        super.onDestroy();
    }
}
