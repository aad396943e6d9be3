/*
 * Lists birth treatment records from getBITreatmentInfo, following the same clear, reset-to-page-1
 * and append pattern as the other birth list pages. It is not one of the three pages
 * BirthBusinessFragment adds. Requests here show a plain loading dialog and cancel no earlier
 * request, and no onDestroy override cancels this endpoint.
 */
package com.pritator.hlj.insurance.ui.pension.birth.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.insurance.adapter.person.birth.BirthProvidesSalaryAdapter;
import com.pritator.hlj.insurance.bean.param.person.injure.IndustrialInjuryCommonParam02;
import com.pritator.hlj.insurance.bean.person.birth.BirthProvidesSalaryEntity;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * @ description 生育待遇享受档案
 */

public final class BirthProvidesSalaryFragment extends MyBaseFragment2 {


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

    /**
     * Creates the shared list once; the adapter built in setRecycleViewAdapter wraps this same
     * instance.
     */
    @Override
    public void fragmentFirstVisibleBiz() {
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
        // Nothing clears the list on this path, so the reply is appended to the rows already held.
        sendDataForRecordList(getIndustrialInjuryCommonParam02());
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (null == adapter) {
            adapter = new BirthProvidesSalaryAdapter(beansList);
        }
        return adapter;
    }

    @Override
    public <T> void onFetchDataSucceed(T data) {
        super.onFetchDataSucceed(data);

        if (data instanceof BirthProvidesSalaryEntity) {
            BirthProvidesSalaryEntity entity = (BirthProvidesSalaryEntity) data;

            if (entity.isSuccess() && null != entity.getData()) {
                // Rows accumulate across pages: a first page of 10 and a second of 10 leave 20 in
                // the list, until clearList runs for a refresh or range change.
                beansList.addAll(entity.getData().getData());
                setListData(isRefresh(), beansList);
                presenter.updateView();
                checkIsCanNotLoadMore(entity.getData().getCount());

            } else {
                // A failed or empty reply leaves the list unchanged and shows a toast from the
                // response.
                showToast(data);
            }
        }
    }

    public void sendDataForRecordList(IndustrialInjuryCommonParam02 industrialInjuryCommonParam) {
        //进行待遇记录网络请求
        if (null != presenter) {
            showLoadingDialog();
            presenter.getData(industrialInjuryCommonParam, "/sisp/iface/rest/getBITreatmentInfo", BirthProvidesSalaryEntity.class);
        }
    }


    @Override
    public void viewInflateComplete() {
        if (null != presenter) {
            // The first load goes through sendDataForRecordList, so it shows the loading dialog
            // too.
            sendDataForRecordList(getIndustrialInjuryCommonParam02());
        }

    }

    @Override
    public void myInitView() {
    }

}
