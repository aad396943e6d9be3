/*
 * Shows a paged list of medical insurance consumption records for the logged-in user between a
 * start month and an end month. initView fills both month fields with January and December of the
 * current year and sends the first request. Send checks the range and asks the presenter for a
 * page, and onMedicalDrugSuccess appends each page to bankList, the same list the adapter was
 * built on. Picking a month, refreshing or tapping the error view clears the list and queries
 * again, while load-more keeps the list and requests the current page with the same range.
 */
package com.pritator.hlj.insurance.ui.medical;

import android.os.Bundle;
import android.util.Log;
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
import com.pritator.hlj.insurance.adapter.MedicalConsumptionAdapter;
import com.pritator.hlj.insurance.bean.MedicalConsumptionEntity;
import com.pritator.hlj.insurance.mvp.IMedicalConsumptionView;
import com.pritator.hlj.insurance.mvp.MedicalConsumptionPresenter;
import com.pritator.hlj.login.bean.UserLoginEntity;
import com.pritator.hlj.login.utils.LoginStatusManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 医保消费信息
 */
public class MedicalConsumptionInformationFragment extends BaseRecycleViewFragment implements View.OnClickListener, IMedicalConsumptionView {

    /**
     * Send reads the text of these two views, not mBeginTime or education, as the query range, so
     * the views must be filled before any request.
     */
    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * Read once in initView; when it is null, Send shows a re-login toast instead of querying.
     */
    UserLoginEntity.LoginBean loginBean;
    //起始以及结束时间选择控件对象
    private TimePickerView mTimePvEntryStart, mTimePvEntryEnd;
    private BaseQuickAdapter adapter;
    private MedicalConsumptionPresenter presenter;
    //默认开始日期
    private String mBeginTime = Calendar.getInstance().get(Calendar.YEAR)+"-"+"01";
    //默认结束日期
    private String education = Calendar.getInstance().get(Calendar.YEAR)+"-"+"12";
    /**
     * Accumulates every loaded page and is the list handed to MedicalConsumptionAdapter, so
     * clearing or appending here changes what the adapter sees.
     */
    private   List bankList = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_consumption;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The presenter and the month texts are set before Send is called, because Send uses both.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_start_time = mView.findViewById(R.id.tv_start_time);
        tv_end_time = mView.findViewById(R.id.tv_end_time);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        presenter = new MedicalConsumptionPresenter(this);
        loginBean = LoginStatusManager.Companion.getInstance().getLoginInfo();
        mSwipeRefreshLayout.setRefreshing(false);
        tv_start_time.setText(mBeginTime);
        tv_end_time.setText(education);
        Send(getCurrentPageNo());

    }

    /**
     * Returns early without a request when the range check fails or no login info is present, and
     * stops the refresh indicator in both cases.
     */
    public void Send(int pageNo) {
        // A true result from TimeMyUtils.compareData on the start and end text counts as an
        // invalid range and shows medical_Toast_Time.
        if (TimeMyUtils.compareData(tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim())) {
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.INSTANCE.showGravityShortToast(getActivity(), getString(R.string.medical_Toast_Time));
            return;
        } else {
            if (loginBean!=null){
                showLoadingDialogCanCancelable();
                presenter.cancelTAG();
                // Arguments go in the order page, account name, sfzh, start month, end month.
                presenter.getMedicalHospital(pageNo, loginBean.getAccountName(), loginBean.getSfzh(), tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim());
            }else {
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.INSTANCE.showGravityShortToast(getActivity(), "请重新登录");
            }

        }
    }

    /**
     * Appends the page and ends load-more once the list size reaches the server count; for a count
     * of 25 delivered as 10, 10 and 5 rows, the third call leaves 25 rows and calls
     * loadMoreEnd(false).
     */
    @Override
    public void onMedicalDrugSuccess(@NotNull MedicalConsumptionEntity entity) {
        dismissLoadingDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        if (entity.isSuccess()&&entity.getData()!=null) {
            bankList.addAll(entity.getData().getData());
            setListData(isRefresh(), bankList);
            if (bankList.size() >= entity.getData().getCount()) {
                setRecycleViewAdapter().loadMoreEnd(false);
            }
        } else {
            ToastUtils.INSTANCE.showGravityShortToast(getActivity(), entity.getMessage());
        }
    }

    /**
     * @param tv 起始时间的view
     */
    public void showtimeStart(TextView tv) {
        // The picker is built only once and then reused; it allows dates from January 1, 1950 to
        // December 31 of the current year, and Calendar months are zero-based here.
        if (mTimePvEntryStart == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(1950, 0, 1);
            endDate.set(Calendar.getInstance().get(Calendar.YEAR), 11, 31);
            mTimePvEntryStart = PickerViewUtils.createTimePickerView(getActivity(),
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // The chosen date is turned into yyyy-MM with Locale.US so it keeps
                            // the same shape that the split below parses.
                            mBeginTime = new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
                            tv.setText(mBeginTime);
                            // Sets the page back to 1 before refreshData, so the new range is
                            // loaded from its first page.
                            setCurrentPageNo(1);
                            refreshData();
                        }
                    }, startDate, endDate, true, true, false, false, false, false);
        }
        // Preselects the stored month: for yyyy-07 the month part parses to 7, and subtracting one
        // gives Calendar month 6, which is July.
        if (mBeginTime != null) {
            String[] split = mBeginTime.split("-");
            Calendar defaultCal = Calendar.getInstance();
            defaultCal.set(Integer.parseInt(split[0]), Integer.parseInt(split[1])-1/*mm*/, 1);
            mTimePvEntryStart.setDate(defaultCal);
        } else {
            mTimePvEntryStart.setDate(Calendar.getInstance());
        }
        mTimePvEntryStart.show();
    }

    /**
     * Mirrors showtimeStart for the end month, storing the choice in education.
     */
    public void showtimeEnd(TextView tv) {
        if (mTimePvEntryEnd == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(1950, 0, 1);
            endDate.set(Calendar.getInstance().get(Calendar.YEAR), 11, 31);
            mTimePvEntryEnd = PickerViewUtils.createTimePickerView(getActivity(),
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            education = new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
                            tv.setText(education);
                            setCurrentPageNo(1);
                            refreshData();
                        }
                    }, startDate, endDate, true, true, false, false, false, false);
        }
        if (education != null) {
            String[] split = education.split("-");
            Calendar defaultCal = Calendar.getInstance();
            defaultCal.set(Integer.parseInt(split[0]), Integer.parseInt(split[1])-1/*mm*/, 1);
            mTimePvEntryEnd.setDate(defaultCal);
        } else {
            mTimePvEntryEnd.setDate(Calendar.getInstance());
        }
        mTimePvEntryEnd.show();
    }

    /**
     * Shows the error view, and tapping it retries through refreshData.
     */
    @Override
    public void onMedicalDrugFail() {
        dismissLoadingDialog();
        requestErrorView(errorListener);
    }

    private final View.OnClickListener errorListener = v -> refreshData();
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_time) {//起始时间
            showtimeStart(tv_start_time);
        } else if (v.getId() == R.id.tv_end_time) {//结束时间
            showtimeEnd(tv_end_time);
        }
    }

    /**
     * Clears bankList before Send so the new results replace the old rows instead of being
     * appended to them.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        bankList.clear();
        Send(getCurrentPageNo());
    }

    /**
     * bankList is not cleared here, so the next page is appended to the rows already shown.
     */
    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        Send(getCurrentPageNo());
    }

    /**
     * The adapter is created lazily over bankList, and onMedicalDrugSuccess also calls this method
     * to reach it.
     */
    @NotNull
    @Override
    public BaseQuickAdapter<Object, BaseViewHolder> setRecycleViewAdapter() {
        if (adapter == null) {
            adapter = new MedicalConsumptionAdapter(bankList);
        }
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.d("点击的position", position + "");
    }

    /**
     * Calls cancelTAG before super.onDestroy so that no request from this fragment is left
     * pending.
     */
    @Override
    public void onDestroy() {
        presenter.cancelTAG();
        super.onDestroy();
    }
}
