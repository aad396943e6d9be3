/*
 * Shows a paged list of hospitals fetched by MedicalHospitalPresenter. initView requests the
 * current page, onLoadMoreRequested asks for further pages and refreshData starts over. Each
 * success appends to bankList and ends load-more once the list reaches the server's count. A
 * failed request shows an error view whose click retries through refreshData.
 */
package com.pritator.hlj.insurance.ui.medical;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.base.base.BaseRecycleViewActivity;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.widget.TitleBar;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.MedicalConsumptionAdapter;
import com.pritator.hlj.insurance.adapter.MedicalThreeHospitalAdapter;
import com.pritator.hlj.insurance.bean.MedicalHospitalEntity;
import com.pritator.hlj.insurance.mvp.IMedicalHospitalView;
import com.pritator.hlj.insurance.mvp.MedicalHospitalPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/insurance/ThreeHospitalsActivity", priority = 1)
public class ThreeHospitalActivity extends BaseRecycleViewActivity implements IMedicalHospitalView {
    private final List bankList = new ArrayList();
    /**
     * Built at field initialization over bankList, so setRecycleViewAdapter returns this instance
     * and creates MedicalConsumptionAdapter only if the field is null.
     */
    private BaseQuickAdapter adapter = new MedicalThreeHospitalAdapter(bankList);
    private MedicalHospitalPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_hospital;
    }

    @Override
    public void setTitleBar(@NotNull TitleBar titleBar) {
        super.setTitleBar(titleBar);
        titleBar.setTitle(R.string.service_insurance_medical_title_02);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        presenter = new MedicalHospitalPresenter(this);
        presenter.getMedicalHospital(getCurrentPageNo());
    }

    @Override
    protected void onDestroy() {
        // presenter stays null if the activity is destroyed before initView runs.
        if (presenter != null) presenter.cancelTag();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onMedicalDrugSuccess(@NotNull MedicalHospitalEntity entity) {
        dismissLoadingDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        if (entity.isSuccess() && entity.getData() != null) {
            // Pages are appended, not replaced; with a count of 25 and pages of 10, the third
            // response brings the size to 25 and load-more ends.
            bankList.addAll(entity.getData().getData());
            setListData(isRefresh(), bankList);
            if (bankList.size() >= entity.getData().getCount()) {
                setRecycleViewAdapter().loadMoreEnd( false);
            }
        } else {
            ToastUtils.INSTANCE.showGravityShortToast(this, entity.getMessage());
        }
    }

    @Override
    public void onMedicalDrugFail() {
        dismissLoadingDialog();
         requestErrorView(errorListener);
    }

    /**
     * Set when the instance is created, so it exists before onMedicalDrugFail passes it to
     * requestErrorView.
     */
    private final View.OnClickListener errorListener = v -> refreshData();

    @Override
    public void refreshData() {
        super.refreshData();
        // Cleared after super.refreshData() and before the request, so the response is appended to
        // an empty list rather than after the old rows.
        bankList.clear();
        presenter.getMedicalHospital(getCurrentPageNo());
    }


    @Override
    public void onLoadMoreRequested() {
        // super runs first, so getCurrentPageNo() is read after any page change made there.
        super.onLoadMoreRequested();
        presenter.getMedicalHospital(getCurrentPageNo());
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (adapter == null) {
            adapter = new MedicalConsumptionAdapter(bankList);
        }
        return adapter;
    }
}
