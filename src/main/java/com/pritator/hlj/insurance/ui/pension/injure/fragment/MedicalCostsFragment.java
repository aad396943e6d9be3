/*
 * Shows a paged list of getInjuryCureReimbursementInfo results, parsed as InjuryMedicalCostsEntity
 * and requested with IndustrialInjuryCommonParam01 values from base-class helpers. Every request,
 * including the first load in viewInflateComplete, goes through sendDataForRecordList. That method
 * shows a plain loading dialog and calls the presenter without cancelling an earlier request.
 * Successful pages are appended to beansList and redrawn, and the server count decides whether
 * load-more continues.
 */
package com.pritator.hlj.insurance.ui.pension.injure.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.insurance.adapter.person.injure.MedicalCostsAdapter;
import com.pritator.hlj.insurance.bean.param.person.injure.IndustrialInjuryCommonParam01;
import com.pritator.hlj.insurance.bean.person.injure.InjuryMedicalCostsEntity;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 医疗费用报销
 */

public final class MedicalCostsFragment extends MyBaseFragment2 {

    @Override
    public void getThreeMonthData() {
        // Base handling runs first; then the list is emptied and paging reset to 1, so the
        // period's results start fresh.
        super.getThreeMonthData();
        clearList();
        setCurrentPageNo(1);
        sendDataForRecordList(getIndustrialInjuryCommonParam01ForThreeMonth());
    }

    @Override
    public void getHalfAYearData() {
        super.getHalfAYearData();
        clearList();
        setCurrentPageNo(1);
        sendDataForRecordList(getIndustrialInjuryCommonParam01ForHalfYear());
    }

    @Override
    public void myInitView() {
        // Both sections are hidden without null checks, so they must already be bound when this
        // runs.
        llPartOne.setVisibility(View.GONE);
        rlPartTwo.setVisibility(View.GONE);
    }

    @Override
    public void fragmentFirstVisibleBiz() {
        if (beansList == null) {
            beansList = new ArrayList<>();
        }
    }


    @Override
    public void refreshData() {
        // The list is cleared before the default parameter is resent, so the response replaces the
        // rows instead of extending them.
        super.refreshData();
        clearList();
        sendDataForRecordList(getIndustrialInjuryCommonParam01());
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        sendDataForRecordList(getIndustrialInjuryCommonParam01());
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (adapter == null) {
            adapter = new MedicalCostsAdapter(beansList);
        }
        return adapter;
    }

    @Override
    public <T> void onFetchDataSucceed(T entity) {
        super.onFetchDataSucceed(entity);
        if (entity instanceof InjuryMedicalCostsEntity) {
            InjuryMedicalCostsEntity medicalCosts = (InjuryMedicalCostsEntity) entity;
            // On failure or missing data only a toast is shown, and the method returns before
            // touching the list.
            if (!medicalCosts.isSuccess() || medicalCosts.getData() == null) {
                showToast(entity);
                return;
            }
            beansList.addAll(medicalCosts.getData().getData());
            setListData(isRefresh(), beansList);
            presenter.updateView();
            checkIsCanNotLoadMore(medicalCosts.getData().getCount());
        }
    }

    @Override
    public void viewInflateComplete() {
        if (presenter == null) return;
        sendDataForRecordList(getIndustrialInjuryCommonParam01());
    }

    /**
     * 获取数据
     */
    public void sendDataForRecordList(IndustrialInjuryCommonParam01 param) {
        // Nothing is sent and no dialog appears while presenter is null.
        if (presenter != null) {
            showLoadingDialog();
            presenter.getData(param, "/sisp/iface/rest/getInjuryCureReimbursementInfo", InjuryMedicalCostsEntity.class);
        }
    }
}
