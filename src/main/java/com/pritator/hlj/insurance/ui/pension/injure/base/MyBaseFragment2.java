/*
 * Base class for work-injury list queries that run over a start and end month. initView finds the
 * preset buttons and month fields, creates a BasePresenter with this fragment as its view, and
 * builds two TimePickerBuilder pickers whose stored dates form the range. Picking a month stores
 * and shows it, then calls refreshData unless the start falls after the end. The first
 * setUserVisibleHint call loads the login bean if needed and runs fragmentFirstVisibleBiz. The
 * parameter builders turn the login and range into request objects, and the presenter callbacks
 * end loading or show a retrying error view.
 */
package com.pritator.hlj.insurance.ui.pension.injure.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritator.hlj.base.bean.BaseResultEntity;
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper;
import com.pritator.hlj.base.utils.log.LogUtil;
import com.pritator.hlj.base.utils.time.TimeUtil;
import com.pritator.hlj.base.widget.SingleClickListener;
import com.pritator.hlj.insurance.R;
import com.pritator.hlj.insurance.bean.param.person.injure.IndustrialInjuryCommonParam01;
import com.pritator.hlj.insurance.bean.param.person.injure.IndustrialInjuryCommonParam02;
import com.pritator.hlj.insurance.mvp.person.BaseInsuranceContract;
import com.pritator.hlj.insurance.mvp.person.BasePresenter;
import com.pritator.hlj.insurance.widget.builder.TimePickerBuilder;
import com.pritator.hlj.login.bean.UserLoginEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.pritator.hlj.insurance.common.InsuranceCommon;

public abstract class MyBaseFragment2 extends MyBaseRecycleViewFragment implements BaseInsuranceContract.View {
    protected Activity mActivity;
    public BasePresenter presenter;
    /**
     * Raw list of the loaded rows; clearList empties it and checkIsCanNotLoadMore compares its
     * size with the server total.
     */
    public List beansList;
    public BaseQuickAdapter adapter;

    /**
     * Cleared on the first setUserVisibleHint call, so fragmentFirstVisibleBiz runs once per
     * instance whether or not the hint was true.
     */
    private boolean isFirstVisible = true; //是否第一次显示
    /**
     * Copied from the static field when the fragment is constructed; if it is null then,
     * setUserVisibleHint reloads it from the cache.
     */
    public UserLoginEntity.LoginBean loginBean = MyBaseActivity.loginBean;

    /**
     * 设置view
     *
     * @return view view
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_insurance_normal_query;
    }

    // 近3个月
    @Override
    public void getThreeMonthData() {
        // Only the pickers' stored dates change here; the month text views and the data are not
        // refreshed by this method.
        startTimeBuilder.setDefaultDate(TimeUtil.getPastMonth("yyyy-MM", 2));
        endTimeBuilder.setDefaultDate(TimeUtil.getCurrentDateAccordingToFormat("yyyy-MM"));
    }

    // 近半年
    @Override
    public void getHalfAYearData() {
        // Same as the three-month preset, but with an offset of 5 instead of 2 back from the
        // current month.
        startTimeBuilder.setDefaultDate(TimeUtil.getPastMonth("yyyy-MM", 5));
        endTimeBuilder.setDefaultDate(TimeUtil.getCurrentDateAccordingToFormat("yyyy-MM"));

    }

    @Override
    public String getStartTime() {
        // Before initView builds the pickers, or when no activity was attached, the range falls
        // back to one year back for the start.
        if (startTimeBuilder != null) {
            return startTimeBuilder.getDefaultDate();
        }
        return TimeUtil.getPastYear("yyyy-MM", 1);
    }

    @Override
    public String getEndTime() {
        // Same fallback rule as getStartTime, using the current month.
        if (endTimeBuilder != null) {
            return endTimeBuilder.getDefaultDate();
        }
        return TimeUtil.getCurrentDateAccordingToFormat("yyyy-MM");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("setUserVisibleHint");
        // Runs on the first call even when isVisibleToUser is false.
        if (isFirstVisible) {
            isFirstVisible = false;
            if (loginBean == null) {
                // Reads the same "user_info" cache entry that InjureInsuranceActivity loads.
                loginBean = (UserLoginEntity.LoginBean) DataCache2LocalFileHelper.loadSerializedObject(getActivity(), "user_info");
            }
            fragmentFirstVisibleBiz();
        }
    }

    public abstract void fragmentFirstVisibleBiz();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        LogUtil.e("initView");
        // Stops any refresh indicator the base class may have started.
        mSwipeRefreshLayout.setRefreshing(false);
        bt01 = mView.findViewById(R.id.bt01);
        bt02 = mView.findViewById(R.id.bt02);
        tv_start_time = (TextView) mView.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) mView.findViewById(R.id.tv_end_time);
        llPartOne = mView.findViewById(R.id.llPartOne);
        rlPartTwo = mView.findViewById(R.id.rlPartTwo);

        mActivity = getActivity();

        // The presenter is kept across view recreation; because getContractView returns this, its
        // results arrive in onFetchDataSucceed and onFetchDataFail.
        if (presenter == null) {
            presenter = new BasePresenter(getContractView(), mActivity);
        }

        // The default range is one calendar year: for year Y the pickers start at Y-01 and end at
        // Y-12.
        String mYear = TimeUtil.getPastYear("yyyy", 0);
        String tempBeginTime = mYear + "-01";          //time
        String tempEndTime = mYear + "-12";            //time

        // Without an activity the pickers stay null, and getStartTime and getEndTime return their
        // fallbacks.
        if (mActivity != null) {
            startTimeBuilder = new TimePickerBuilder()
                    .setActivity(mActivity)
                    .setDefaultDate(tempBeginTime)
                    .setListener(new TimePickerBuilder.ITimeSelectListener() {
                        @Override
                        public void selectResult(Date date, View view) {
                            // 选中事件回调
                            boolean isError = isErrorDate(new SimpleDateFormat("yyyy-MM", Locale.US).format(date), getEndTime());
                            LogUtil.e(isError + "   startTimeBuilder");

                            // The month is stored and shown even when it is out of order; only the
                            // refresh is skipped, and a toast is shown instead.
                            startTimeBuilder.setDefaultDate(new SimpleDateFormat("yyyy-MM", Locale.US).format(date));

                            if (tv_start_time != null) {
                                tv_start_time.setText(startTimeBuilder.getDefaultDate());
                            }

                            if (!isError) {
                                refreshData();
                            } else {
                                showToast(R.string.medical_Toast_Time);
                            }
                        }
                    });
            endTimeBuilder = new TimePickerBuilder()
                    .setActivity(mActivity)
                    .setDefaultDate(tempEndTime)
                    .setListener(new TimePickerBuilder.ITimeSelectListener() {
                        @Override
                        public void selectResult(Date date, View view) {
                            // 选中事件回调
                            boolean isError = isErrorDate(getStartTime(), new SimpleDateFormat("yyyy-MM", Locale.US).format(date));
                            LogUtil.e(isError + "  endTimeBuilder");

                            endTimeBuilder.setDefaultDate(new SimpleDateFormat("yyyy-MM", Locale.US).format(date));

                            if (tv_end_time != null) {
                                tv_end_time.setText(endTimeBuilder.getDefaultDate());
                            }

                            if (!isError) {
                                refreshData();
                            } else {
                                showToast(R.string.medical_Toast_Time);
                            }
                        }
                    });
        }

        if (bt01 != null) {
            bt01.setOnClickListener(singleClickListener);
        }
        if (bt02 != null) {
            bt02.setOnClickListener(singleClickListener);
        }

        if (tv_start_time != null) {
            tv_start_time.setOnClickListener(singleClickListener);
        }

        if (tv_end_time != null) {
            tv_end_time.setOnClickListener(singleClickListener);
        }
        // myInitView runs after the pickers and listeners exist, then viewInflateComplete runs
        // last.
        myInitView();

        viewInflateComplete();
    }


    protected View llPartOne, rlPartTwo;

    @Override
    public BaseInsuranceContract.View getContractView() {
        return this;
    }

    /**
     * 第一个按钮
     */
    private View bt01;
    /**
     * 第二个按钮
     */
    private View bt02;
    /**
     * 开始时间
     */
    private TextView tv_start_time;
    /**
     * 结束时间
     */
    private TextView tv_end_time;
    /**
     * 开始时间的时间选择器
     */
    private TimePickerBuilder startTimeBuilder;

    /**
     * 结束时间的时间选择器
     */
    private TimePickerBuilder endTimeBuilder;


    /**
     * One listener serves all four views and dispatches on the view id; the presets only reset
     * dates, and the month fields open their pickers.
     */
    private SingleClickListener singleClickListener = new SingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.bt01) {
                getThreeMonthData();
            } else if (id == R.id.bt02) {
                getHalfAYearData();
            } else if (id == R.id.tv_start_time) {
                showStartTimePick();
            } else if (id == R.id.tv_end_time) {
                showEndTimePick();
            }
        }
    };

    /**
     * 设置开始时间
     */
    @Override
    public void showStartTimePick() {
        startTimeBuilder.showView();
    }

    /**
     * 设置结束时间
     */
    @Override
    public void showEndTimePick() {
        endTimeBuilder.showView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    protected void showDialogCanCancel(String msg) {
        // Cancelling the loading dialog also stops the swipe-refresh indicator, so the list is not
        // left spinning.
        showLoadingDialogCanCancelable(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * 显示 Toast 消息
     *
     * @param baseResultEntity baseResultEntity
     */
    public void showToast(final Object baseResultEntity) {
        // Only a BaseResultEntity shown inside a MyBaseActivity produces a toast. Appending ""
        // turns a null message into the text "null", so the activity's null check never drops it.
        if (mActivity != null && mActivity instanceof MyBaseActivity && baseResultEntity instanceof BaseResultEntity) {
            BaseResultEntity baseResultEntity1 = (BaseResultEntity) baseResultEntity;
            ((MyBaseActivity) mActivity).showToast(baseResultEntity1.getMessage() + "");
        }
    }

    /**
     * 显示 Toast 消息
     *
     * @param stringResId stringResId
     */
    public void showToast(final int stringResId) {
        if (mActivity != null && mActivity instanceof MyBaseActivity) {
            ((MyBaseActivity) mActivity).showToast(stringResId);
        }
    }

    /**
     * 显示 Toast 消息
     *
     * @param string string
     */
    public void showToast(final String string) {
        if (mActivity != null && mActivity instanceof MyBaseActivity) {
            ((MyBaseActivity) mActivity).showToast(string);
        }
    }


    @Override
    public <T> void onFetchDataSucceed(T response) {
        // Only the loading UI is ended here; subclasses override this to use the response.
        dismissLoadingDialog();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFetchDataFail() {
        defaultErrorDispose();
    }


    public void defaultErrorDispose() {
        // 请求失败
        dismissLoadingDialog();
        // The error view's retry listener calls refreshData.
        requestErrorView(errorListener);
    }

    public final SingleClickListener errorListener = new SingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            refreshData();
        }
    };

    /**
     * 清空列表
     */
    public void clearList() {
        if (beansList != null) {
            beansList.clear();
        }
    }

    @Override
    public void updateView() {
        if (mActivity != null) {
            // Posted to the UI thread so that presenter callbacks on other threads can call it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (tv_start_time != null) {
                        tv_start_time.setText(getStartTime());
                    }

                    if (tv_end_time != null) {
                        tv_end_time.setText(getEndTime());
                    }
                }
            });
        }
    }

    /**
     * size is the total row count. With size 45, a list of 45 or more rows ends load-more and
     * returns true, while 40 rows returns false. A size of 0 always returns false.
     */
    protected boolean checkIsCanNotLoadMore(int size) {
        if (size == 0) {
            return false;
        } else if (beansList != null && beansList.size() >= size) {
            setRecycleViewAdapter().loadMoreEnd(false);
            return true;
        }
        return false;
    }


    /**
     * 开始时间是否晚于结束时间
     *
     * @param startTime startTime 开始时间 yyyy-MM
     * @param endTime   endTime 结束时间 yyyy-MM
     * @return 开始时间晚于结束时间时返回 true，解析失败返回 false
     */
    private static boolean isErrorDate(String startTime, String endTime) {
        // Both strings are parsed as yyyy-MM, so a start of month 05 against an end of 03 in the
        // same year gives a positive difference and an error. Equal months give 0, which is not an
        // error.
        long diffDays = 0;
        DateFormat dayFormatter = new SimpleDateFormat("yyyy-MM");
        try {
            Date start = dayFormatter.parse(startTime);
            Date end = dayFormatter.parse(endTime);
            long days = start.getTime() - end.getTime();
            diffDays = days;
        } catch (Exception e) {
            LogUtil.e(e);
            // A null or malformed month counts as valid, so the caller refreshes anyway.
            return false;
        }


        return diffDays > 0;
    }


    /**
     * 工伤的——当期查询和历史查询参数
     */
    protected IndustrialInjuryCommonParam02 getIndustrialInjuryCommonParam02() {
        IndustrialInjuryCommonParam02 industrialInjuryCommonParam02 = new IndustrialInjuryCommonParam02();
        // loginBean must be set by now, or this throws a NullPointerException.
        industrialInjuryCommonParam02.setXm(loginBean.getAccountName());
        industrialInjuryCommonParam02.setSfzh(loginBean.getSfzh());
        industrialInjuryCommonParam02.setPageno(getCurrentPageNo());
        // Removes the dash, so "yyyy-MM" becomes "yyyyMM" in the request.
        industrialInjuryCommonParam02.setKsny(getStartTime().replace("-", ""));
        industrialInjuryCommonParam02.setJsny(getEndTime().replace("-", ""));
        // The presets use the same page size, so the pages that load-more asks for follow on.
        industrialInjuryCommonParam02.setPagesize(InsuranceCommon.PAGE_SIZE);
        return industrialInjuryCommonParam02;
    }

    /**
     * 工伤的——当期查询和历史查询参数
     */
    protected IndustrialInjuryCommonParam02 getIndustrialInjuryCommonParam02ForHalfYear() {
        IndustrialInjuryCommonParam02 industrialInjuryCommonParam02 = getIndustrialInjuryCommonParam02();
        return industrialInjuryCommonParam02;
    }

    /**
     * 工伤的——当期查询和历史查询参数
     */
    protected IndustrialInjuryCommonParam02 getIndustrialInjuryCommonParam02ForThreeMonth() {
        IndustrialInjuryCommonParam02 industrialInjuryCommonParam02 = getIndustrialInjuryCommonParam02();
        return industrialInjuryCommonParam02;
    }

    /**
     * 工伤的——个人信息查询参数
     */
    protected IndustrialInjuryCommonParam01 getIndustrialInjuryCommonParam01() {
        // Personal-info requests carry name, ID number and paging but no month range.
        IndustrialInjuryCommonParam01 industrialInjuryCommonParam01 = new IndustrialInjuryCommonParam01();
        industrialInjuryCommonParam01.setXm(loginBean.getAccountName());
        industrialInjuryCommonParam01.setSfzh(loginBean.getSfzh());
        industrialInjuryCommonParam01.setPageno(getCurrentPageNo());
        industrialInjuryCommonParam01.setPagesize(InsuranceCommon.PAGE_SIZE);
        return industrialInjuryCommonParam01;
    }

    /**
     * 工伤的——个人信息查询参数
     */
    protected IndustrialInjuryCommonParam01 getIndustrialInjuryCommonParam01ForHalfYear() {
        IndustrialInjuryCommonParam01 industrialInjuryCommonParam01 = getIndustrialInjuryCommonParam01();
        return industrialInjuryCommonParam01;
    }

    /**
     * 工伤的——个人信息查询参数
     */
    protected IndustrialInjuryCommonParam01 getIndustrialInjuryCommonParam01ForThreeMonth() {
        IndustrialInjuryCommonParam01 industrialInjuryCommonParam01 = getIndustrialInjuryCommonParam01();
        return industrialInjuryCommonParam01;
    }

}
