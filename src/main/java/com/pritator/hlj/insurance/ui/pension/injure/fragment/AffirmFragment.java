/*
 * Shows a paged list fetched from the getPersonalIndustrialInjury endpoint and parsed as
 * InjuryAffirmEntity, using the list handling in MyBaseFragment2. Requests come from
 * viewInflateComplete, the period buttons, refresh and load-more. Each builds a fresh parameter
 * from the login and the current page number, then goes through sendData. Responses land in
 * onFetchDataSucceed, which appends them to the shared beansList that the adapter displays.
 */
package com.pritator.hlj.insurance.ui.pension.injure.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.insurance.adapter.person.injure.AffirmAdapter;
import com.pritator.hlj.insurance.bean.param.person.injure.IndustrialInjuryCommonParam01;
import com.pritator.hlj.insurance.bean.person.injure.InjuryAffirmEntity;
import com.pritator.hlj.insurance.mvp.person.BaseInsuranceContract;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 伤残确认
 */

public final class AffirmFragment extends MyBaseFragment2 implements BaseInsuranceContract.View {

    /**
     * Both inherited sections are hidden, with null checks because this layout may not contain
     * them.
     */
    @Override
    public void myInitView() {
        if (llPartOne != null) {
            llPartOne.setVisibility(View.GONE);
        }
        if (rlPartTwo != null) {
            rlPartTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void fragmentFirstVisibleBiz() {
        if (beansList == null) {
            beansList = new ArrayList<>();
        }
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        // The adapter is built once around the beansList present at the first call and reused
        // afterwards.
        if (adapter == null) {
            adapter = new AffirmAdapter(beansList);
        }
        return adapter;
    }

    /**
     * Starts from page 1 with an emptied list. This period is expressed only as page size 3 on the
     * request, while getHalfAYearData sends 6.
     */
    @Override
    public void getThreeMonthData() {
        showLoadingDialog();
        clearList();
        setCurrentPageNo(1);
        sendData(getParam().setPagesize(3));
    }

    @Override
    public void getHalfAYearData() {
        showLoadingDialog();
        clearList();
        setCurrentPageNo(1);
        sendData(getParam().setPagesize(6));
    }

    /**
     * No page size is set here, so refresh and load-more send whatever the parameter class leaves
     * in that field.
     */
    public IndustrialInjuryCommonParam01 getParam() {
        IndustrialInjuryCommonParam01 param = new IndustrialInjuryCommonParam01();
        param.setXm(loginBean.getAccountName());
        param.setSfzh(loginBean.getSfzh());
        param.setPageno(getCurrentPageNo());
        return param;
    }

    private void sendData(IndustrialInjuryCommonParam01 param) {
        if (presenter != null) {
            showLoadingDialogCanCancelable();
            // Cancels whatever is registered under this path, then issues the new request under
            // the same path; onDestroy cancels by the same string.
            presenter.cancelTAG("/sisp/iface/rest/getPersonalIndustrialInjury");
            presenter.getData(param, "/sisp/iface/rest/getPersonalIndustrialInjury", InjuryAffirmEntity.class);
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        clearList();
        sendData(getParam());
    }

    @Override
    public void onLoadMoreRequested() {
        sendData(getParam());
    }

    @Override
    public <T> void onFetchDataSucceed(T entity) {
        super.onFetchDataSucceed(entity);
        if (entity instanceof InjuryAffirmEntity) {
            InjuryAffirmEntity injuryAffirmEntity = (InjuryAffirmEntity) entity;
            // A failed response or one without data only shows a toast and leaves the list and
            // load-more state as they were.
            if (!injuryAffirmEntity.isSuccess() || injuryAffirmEntity.getData() == null) {
                showToast(entity);
                return;
            }
            beansList.addAll(injuryAffirmEntity.getData().getData());
            setListData(isRefresh(), beansList);
            checkIsCanNotLoadMore(injuryAffirmEntity.getData().getCount());
        }
    }

    @Override
    public void viewInflateComplete() {
        if (presenter == null) return;
        sendData(getParam());
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelTAG("/sisp/iface/rest/getPersonalIndustrialInjury");
        }
        super.onDestroy();
    }
}
