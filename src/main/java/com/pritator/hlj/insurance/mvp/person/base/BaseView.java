/*
 * Declares the hooks a screen implements: its contract view, inflate and init callbacks, start and
 * end time pickers with their values, and fetch results.
 */
package com.pritator.hlj.insurance.mvp.person.base;

import com.pritator.hlj.insurance.mvp.person.BaseInsuranceContract;

public interface BaseView {

    BaseInsuranceContract.View getContractView();

    void viewInflateComplete();

    void myInitView();

    void showStartTimePick();

    void showEndTimePick();

    String getStartTime();

    String getEndTime();

    void updateView();

    <T> void onFetchDataSucceed(T entity);

    void onFetchDataFail();
}
