/*
 * Lists a person's medical insurance payment records for a month range, one page at a time.
 * initView fills both month fields with January and December of the current year and sends the
 * first request. Send checks the range and the login, then asks the presenter for the page number
 * from getCurrentPageNo. Replies are appended to list, which the adapter shares: refreshData
 * clears it and sends again, load-more sends without clearing, and picking a month in onClick goes
 * through refreshData.
 */
package com.pritator.hlj.insurance.ui.medical.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritator.hlj.base.base.BaseRecycleViewFragment;
import com.pritator.hlj.base.utils.PickerViewUtils;
import com.pritator.hlj.base.utils.TimeMyUtils;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.adapter.MedicalPaymentInfoAdapter;
import com.pritator.hlj.insurance.bean.MedicalPaymentInfoEntity;
import com.pritator.hlj.insurance.mvp.MedicalPaymentInfoPresenter;
import com.pritator.hlj.insurance.mvp.person.old_age.OldAgeContract;
import com.pritator.hlj.login.bean.UserLoginEntity;
import com.pritator.hlj.login.utils.LoginStatusManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 医疗保险缴费信息: the payment records of a month range, paged.
 */
public class MedicalPaymentInfoFragment extends BaseRecycleViewFragment implements View.OnClickListener, OldAgeContract.View {

    private TextView tv_start_time;
    private TextView tv_end_time;
    private UserLoginEntity.LoginBean loginBean;
    private MedicalPaymentInfoPresenter presenter;
    /**
     * Shared with the adapter from setRecycleViewAdapter, so adding to or clearing this list
     * changes what is shown; pages pile up here until refreshData clears it.
     */
    private final List list = new ArrayList();
    private BaseQuickAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_consumption;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_start_time = getMView().findViewById(R.id.tv_start_time);
        tv_end_time = getMView().findViewById(R.id.tv_end_time);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        presenter = new MedicalPaymentInfoPresenter(this);
        loginBean = LoginStatusManager.Companion.getInstance().getLoginInfo();
        // Uses the same yyyy-MM form that onClick splits and the picker writes back; year Y gives
        // Y-01 to Y-12.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tv_start_time.setText(year + "-01");
        tv_end_time.setText(year + "-12");
        Send();
    }

    private void Send() {
        String start = tv_start_time.getText().toString();
        String end = tv_end_time.getText().toString();
        // A true result is treated as an invalid range: no request goes out, and the refresh
        // spinner is stopped so it does not hang.
        if (TimeMyUtils.compareData(start, end)) {
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.INSTANCE.showGravityShortToast(getActivity(), getString(R.string.medical_Toast_Time));
        } else if (loginBean == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.INSTANCE.showGravityShortToast(getActivity(), "请重新登录");
        } else {
            showLoadingDialogCanCancelable();
            presenter.cancelTAG();
            // The name and sfzh come from the stored login, which was checked for null just above.
            presenter.getPaymentInfo(getCurrentPageNo(), loginBean.getAccountName(), loginBean.getSfzh(), start, end);
        }
    }

    /**
     * A month picker for the start or end of the range; a chosen month reloads from page 1.
     */
    @Override
    public void onClick(View v) {
        TextView tv = (TextView) v;
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        // The range runs to December 31 of this year; Calendar months count from 0, so 11 is
        // December and 0 is January.
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        String[] month = tv.getText().toString().split("-");
        Calendar shown = Calendar.getInstance();
        // The field text splits on '-' into a year and a 1-based month, hence the minus one: text
        // ending in -03 opens at Calendar month 2, day 1.
        shown.set(Integer.parseInt(month[0]), Integer.parseInt(month[1]) - 1, 1);
        TimePickerView picker = PickerViewUtils.createTimePickerView(getActivity(), (date, view) -> {
            // Locale.US keeps the digits ASCII, so Send and the next onClick can parse the text.
            tv.setText(new SimpleDateFormat("yyyy-MM", Locale.US).format(date));
            refreshData();
        }, startDate, endDate, true, true, false, false, false, false);
        picker.setDate(shown);
        picker.show();
    }

    @Override
    public <T> void onCallSuccess(T entity, String apiName) {
        dismissLoadingDialog();
        MedicalPaymentInfoEntity result = (MedicalPaymentInfoEntity) entity;
        if (result.isSuccess() && result.getData() != null) {
            // Appended, not replaced, so each loaded page adds to the earlier ones; the reply's
            // count is passed along with the grown list.
            list.addAll(result.getData().getData());
            setListData2(list, result.getData().getCount(), true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.INSTANCE.showGravityShortToast(getActivity(), result.getMessage());
        }
    }

    @Override
    public void onCallFail(Throwable e) {
        dismissLoadingDialog();
        // Retry runs refreshData, which clears list before asking again.
        requestErrorView(v -> refreshData());
    }

    @Override
    public void refreshData() {
        super.refreshData();
        list.clear();
        Send();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        Send();
    }

    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (adapter == null) {
            adapter = new MedicalPaymentInfoAdapter(list);
        }
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onDestroy() {
        // presenter is still null if the fragment is destroyed before initView has run.
        if (presenter != null) {
            presenter.cancelTAG();
        }
        super.onDestroy();
    }
}
