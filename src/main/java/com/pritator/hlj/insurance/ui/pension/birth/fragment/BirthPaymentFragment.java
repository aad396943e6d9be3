/*
 * Shows birth insurance payment totals above a paged list of payment records, backed by two
 * presenter requests: getBIPaymentBasicInfo for the totals and getBIPaymentRecord for the list.
 * Both replies arrive in onFetchDataSucceed and are told apart by type. The totals are cached in
 * injuryPaymentInfoEntity and written to three TextViews in updateView, while records are appended
 * to beansList as in the sibling list pages. myInitView must have bound the TextViews before
 * updateView writes to them. The initial load requests both, and the cached totals keep refresh
 * from asking for them again.
 */
package com.pritator.hlj.insurance.ui.pension.birth.fragment;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.person.birth.BirthPaymentAdapter;
import com.pritator.hlj.insurance.bean.param.person.InsuranceBaseParam;
import com.pritator.hlj.insurance.bean.param.person.injure.IndustrialInjuryCommonParam02;
import com.pritator.hlj.insurance.bean.person.birth.BirthPaymentRecordEntity;
import com.pritator.hlj.insurance.bean.person.injure.InjuryPaymentInfoEntity;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class BirthPaymentFragment extends MyBaseFragment2 {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insurance_injure_payment;
    }

    /**
     * Null until a successful totals reply arrives; once it is set, refreshData no longer
     * re-requests the totals.
     */
    InjuryPaymentInfoEntity injuryPaymentInfoEntity;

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
        if (null == beansList) {
            beansList = new ArrayList<>();
        }

    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Totals are retried on refresh only while no successful totals reply has been stored.
        if (null == injuryPaymentInfoEntity) {
            sendDataForInfo();
        }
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
            adapter = new BirthPaymentAdapter(beansList);
        }

        return adapter;
    }

    @Override
    public <T> void onFetchDataSucceed(T data) {
        super.onFetchDataSucceed(data);

        if (data instanceof InjuryPaymentInfoEntity) {
            InjuryPaymentInfoEntity entity = (InjuryPaymentInfoEntity) data;

            if (entity.isSuccess() && null != entity.getData()) {

                injuryPaymentInfoEntity = entity;
                // The updateView override below returns early until this field is set.
                if (null != presenter) {
                    presenter.updateView();
                }

            } else {
                showToast(data);
            }

        }
        if (data instanceof BirthPaymentRecordEntity) {
            BirthPaymentRecordEntity entity = (BirthPaymentRecordEntity) data;

            if (entity.isSuccess() && null != entity.getData()) {
                // Records are appended to the list, which refresh and range changes empty
                // beforehand with clearList.
                beansList.addAll(entity.getData().getData());
                setListData(isRefresh(), beansList);
                presenter.updateView();
                checkIsCanNotLoadMore(entity.getData().getCount());

            } else {
                showToast(data);
            }
        }
    }


    private TextView tvAmount;
    private TextView tvPersonPayment;
    private TextView tvOrganizationPayment;

    @Override
    public void myInitView() {
        tvAmount = (TextView) mView.findViewById(R.id.tvAmount);
        tvPersonPayment = (TextView) mView.findViewById(R.id.tvPersonPayment);
        tvOrganizationPayment = (TextView) mView.findViewById(R.id.tvOrganizationPayment);
        // The basic-info block is hidden if this layout contains it; the null check covers a
        // layout without it.
        View viewById = mView.findViewById(R.id.llBasicInfo);
        if (null != viewById)
            viewById.setVisibility(View.GONE);

    }

    public void sendDataForInfo() {
        //进行个人信息网络请求
        if (null != presenter) {
            // Unlike the record request, the totals request cancels nothing and shows no loading
            // dialog.
            presenter.getData(getInsuranceBaseParam(), "/sisp/iface/rest/getBIPaymentBasicInfo", InjuryPaymentInfoEntity.class);
        }
    }

    public void sendDataForRecordList(IndustrialInjuryCommonParam02 industrialInjuryCommonParam) {
        //进行交费记录网络请求
        if (null != presenter) {
            showLoadingDialogCanCancelable();
            // Any record request still in flight is dropped before the new one is sent.
            presenter.cancelTAG("/sisp/iface/rest/getBIPaymentRecord");
            presenter.getData(industrialInjuryCommonParam, "/sisp/iface/rest/getBIPaymentRecord", BirthPaymentRecordEntity.class);
        }
    }

    private InsuranceBaseParam getInsuranceBaseParam() {
        InsuranceBaseParam betweenParam = new InsuranceBaseParam();

        // The name and ID number come from loginBean, which must be set before this runs, or the
        // call throws a NullPointerException.
        betweenParam.setXm(loginBean.getAccountName());
        betweenParam.setSfzh(loginBean.getSfzh());
        return betweenParam;
    }

    @Override
    public void updateView() {
        super.updateView();

        // Nothing is written until totals have been cached, or while the fragment has no activity
        // to post to.
        if (null == injuryPaymentInfoEntity || mActivity == null) {
            return;
        }
        // Posting through runOnUiThread keeps the TextView updates on the main thread, whichever
        // thread calls updateView.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvAmount.setText(injuryPaymentInfoEntity.getData().getJnze());
                tvPersonPayment.setText(injuryPaymentInfoEntity.getData().getGrjnhj());
                tvOrganizationPayment.setText(injuryPaymentInfoEntity.getData().getDwjnhj());
            }
        });
    }

    @Override
    public void viewInflateComplete() {
        if (null != presenter) {
            sendDataForInfo();
            sendDataForRecordList(getIndustrialInjuryCommonParam02());
        }

    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            // Both endpoints are cancelled before the base teardown.
            presenter.cancelTAG("/sisp/iface/rest/getBIPaymentBasicInfo");
            presenter.cancelTAG("/sisp/iface/rest/getBIPaymentRecord");
        }
        super.onDestroy();
    }
}
