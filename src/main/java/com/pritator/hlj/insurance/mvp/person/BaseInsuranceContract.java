/*
 * Pairs a view with a presenter for insurance data screens: the presenter fetches data by URL with
 * an object or string argument, and offers period, time-picker and view-refresh actions.
 */
package com.pritator.hlj.insurance.mvp.person;

import com.pritator.hlj.insurance.mvp.person.base.BaseView;

public interface BaseInsuranceContract {

    interface View extends BaseView {

        void getThreeMonthData();

        void getHalfAYearData();
    }

    interface Presenter {

        <T> void getData(Object obj, String url, Class<T> cls);

        <T> void getData(String str, String url, Class<T> cls);

        void getThreeMonthData();

        void getHalfAYearData();

        void showStartTimePick();

        void showEndTimePick();

        void updateView();

        void cancelTAG(String url);
    }
}
