/*
 * Implements the insurance presenter by sending requests through the OkGoManager singleton and
 * handing results to the view. Each getData overload registers a callback that calls
 * onFetchDataSucceed or onFetchDataFail, posting to the activity's UI thread when an activity was
 * given and calling directly otherwise. The remaining methods forward straight to the view, and
 * cancelTAG passes the URL to OkGoManager.myCancelTag.
 */
package com.pritator.hlj.insurance.mvp.person;

import android.app.Activity;

import com.pritator.hlj.base.listener.OkGoRequestCallback;
import com.pritator.hlj.base.utils.OkGoManager;

import org.jetbrains.annotations.Nullable;

public class BasePresenter implements BaseInsuranceContract.Presenter {

    /**
     * Receives every result and forwarded call; no method checks it, so a null view fails on first
     * use.
     */
    private BaseInsuranceContract.View mView;

    /**
     * Optional; when null, results reach the view on whatever thread OkGoManager calls back on.
     */
    private Activity mActivity;

    public BasePresenter(BaseInsuranceContract.View mView,Activity activity) {
        this.mView = mView;
        mActivity = activity;
    }

    @Override
    public <T> void getData(Object obj, String url, Class<T> cls) {
        OkGoManager.Companion.getInstance().okGoRequestManage(url, obj, cls, new OkGoRequestCallback<T>() {
            @Override
            public void onError(@Nullable Throwable e) {
                if (mActivity != null) {
                    // runOnUiThread runs at once if already on the UI thread, and otherwise posts
                    // the runnable to it.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.onFetchDataFail();
                        }
                    });
                } else {
                    mView.onFetchDataFail();
                }
            }

            @Override
            public void onSuccess(T t) {
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.onFetchDataSucceed(t);
                        }
                    });
                } else {
                    mView.onFetchDataSucceed(t);
                }
            }
        });
    }

    @Override
    public <T> void getData(String str, String url, Class<T> cls) {
        // Same flow as the Object overload, but the argument is passed as a String; which overload
        // runs depends on the argument's static type, so a String held in an Object variable goes
        // to the other one.
        OkGoManager.Companion.getInstance().okGoRequestManage(url, str, cls, new OkGoRequestCallback<T>() {
            @Override
            public void onError(@Nullable Throwable e) {
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.onFetchDataFail();
                        }
                    });
                } else {
                    mView.onFetchDataFail();
                }
            }

            @Override
            public void onSuccess(T t) {
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.onFetchDataSucceed(t);
                        }
                    });
                } else {
                    mView.onFetchDataSucceed(t);
                }
            }
        });
    }

    @Override
    public void getThreeMonthData() {
        // These forwards add no logic of their own; the view does the work.
        mView.getThreeMonthData();
    }

    @Override
    public void getHalfAYearData() {
        mView.getHalfAYearData();
    }

    @Override
    public void showStartTimePick() {
        mView.showStartTimePick();
    }

    @Override
    public void showEndTimePick() {
        mView.showEndTimePick();
    }

    @Override
    public void updateView() {
        mView.updateView();
    }

    @Override
    public void cancelTAG(String url) {
        OkGoManager.Companion.getInstance().myCancelTag(url);
    }

}
