/*
 * Shows injury payment data in two parts: three totals from getEIIPaymentBasicInfo
 * (InjuryPaymentInfoEntity) and a paged record list from getEIIPaymentRecord
 * (InjuryPaymentRecordEntity). viewInflateComplete starts both requests, and onFetchDataSucceed
 * tells the responses apart by type. Totals are cached in injuryPaymentInfoEntity, while record
 * pages are appended to beansList. The cached totals reach the three text views through
 * updateView, which posts to the UI thread. Period buttons, refresh and load-more reload only the
 * records; refresh also requests the totals again while none are cached.
 */
package com.pritator.hlj.insurance.ui.pension.injure.fragment;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.person.injure.PaymentAdapter;
import com.pritator.hlj.insurance.bean.param.person.InsuranceBaseParam;
import com.pritator.hlj.insurance.bean.param.person.injure.IndustrialInjuryCommonParam02;
import com.pritator.hlj.insurance.bean.person.injure.InjuryPaymentInfoEntity;
import com.pritator.hlj.insurance.bean.person.injure.InjuryPaymentRecordEntity;
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 缴费信息
 */

public final class PaymentFragment extends MyBaseFragment2 {
    /**
     * This layout must contain tvAmount, tvPersonPayment and tvOrganizationPayment, because
     * updateView writes to them without null checks.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_insurance_injure_payment;
    }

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
    public void myInitView() {
        tvAmount = (TextView) mView.findViewById(R.id.tvAmount);
        tvPersonPayment = (TextView) mView.findViewById(R.id.tvPersonPayment);
        tvOrganizationPayment = (TextView) mView.findViewById(R.id.tvOrganizationPayment);
        // The basic-info block is hidden when present, and its absence is tolerated.
        View llBasicInfo = mView.findViewById(R.id.llBasicInfo);
        if (llBasicInfo != null) {
            llBasicInfo.setVisibility(View.GONE);
        }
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
        // Totals are requested again only while no successful response has been cached; once
        // cached they are not refetched.
        if (injuryPaymentInfoEntity == null) {
            sendDataForInfo();
        }
        LogUtil.e("1");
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
        if (adapter == null) {
            adapter = new PaymentAdapter(beansList);
        }
        return adapter;
    }

    @Override
    public <T> void onFetchDataSucceed(T entity) {
        super.onFetchDataSucceed(entity);
        if (entity instanceof InjuryPaymentInfoEntity) {
            // The local variable shares the field's name, so the field has to be assigned through
            // this.
            InjuryPaymentInfoEntity injuryPaymentInfoEntity = (InjuryPaymentInfoEntity) entity;
            if (!injuryPaymentInfoEntity.isSuccess() || injuryPaymentInfoEntity.getData() == null) {
                showToast(entity);
            } else {
                // Only a successful response with data is cached here, so the getData calls in
                // updateView read a response that passed this check.
                this.injuryPaymentInfoEntity = injuryPaymentInfoEntity;
                if (presenter != null) {
                    presenter.updateView();
                }
            }
        }
        if (entity instanceof InjuryPaymentRecordEntity) {
            InjuryPaymentRecordEntity injuryPaymentRecordEntity = (InjuryPaymentRecordEntity) entity;
            if (!injuryPaymentRecordEntity.isSuccess() || injuryPaymentRecordEntity.getData() == null) {
                showToast(entity);
                return;
            }
            beansList.addAll(injuryPaymentRecordEntity.getData().getData());
            setListData(isRefresh(), beansList);
            presenter.updateView();

            checkIsCanNotLoadMore(injuryPaymentRecordEntity.getData().getCount());
        }
    }

    @Override
    public void viewInflateComplete() {
        if (presenter == null) return;
        sendDataForInfo();
        sendRequest(getIndustrialInjuryCommonParam02());
    }

    /**
     * Null until the first successful basic-info response; refreshData uses null to decide whether
     * to ask again.
     */
    InjuryPaymentInfoEntity injuryPaymentInfoEntity;
    private TextView tvAmount;
    private TextView tvPersonPayment;
    private TextView tvOrganizationPayment;

    public void sendDataForInfo() {
        if (presenter != null) {
            // Sent without a loading dialog and without cancelling a tag first. The parameter
            // carries only name and sfzh, with no page number, because the totals are not paged.
            presenter.getData(getInsuranceBaseParam(), "/sisp/iface/rest/getEIIPaymentBasicInfo", InjuryPaymentInfoEntity.class);
        }
    }

    /**
     * 获取数据
     */
    public void sendDataForRecordList(IndustrialInjuryCommonParam02 param) {
        if (presenter != null) {
            showDialogCanCancel("/sisp/iface/rest/getEIIPaymentRecord");
            sendRequest(param);
        }
    }

    private InsuranceBaseParam getInsuranceBaseParam() {
        InsuranceBaseParam param = new InsuranceBaseParam();
        param.setXm(loginBean.getAccountName());
        param.setSfzh(loginBean.getSfzh());
        return param;
    }

    @Override
    public void updateView() {
        super.updateView();
        // Leaves the views alone until totals are cached, and while the fragment has no activity.
        if (injuryPaymentInfoEntity == null || mActivity == null) return;
        // runOnUiThread lets this be called from any thread; on the UI thread the runnable runs at
        // once.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvAmount.setText(injuryPaymentInfoEntity.getData().getJnze());
                tvPersonPayment.setText(injuryPaymentInfoEntity.getData().getGrjnhj());
                tvOrganizationPayment.setText(injuryPaymentInfoEntity.getData().getDwjnhj());
            }
        });
    }

    private void sendRequest(IndustrialInjuryCommonParam02 param) {
        presenter.cancelTAG("/sisp/iface/rest/getEIIPaymentRecord");
        presenter.getData(param, "/sisp/iface/rest/getEIIPaymentRecord", InjuryPaymentRecordEntity.class);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Both endpoint tags are cancelled before the base teardown.
            presenter.cancelTAG("/sisp/iface/rest/getEIIPaymentBasicInfo");
            presenter.cancelTAG("/sisp/iface/rest/getEIIPaymentRecord");
        }
        super.onDestroy();
    }
}
