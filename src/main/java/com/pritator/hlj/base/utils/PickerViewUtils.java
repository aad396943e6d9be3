package com.pritator.hlj.base.utils;

import android.app.Activity;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;

/**
 * Builds the date pickers of the forms and queries.
 */
public class PickerViewUtils {

    /**
     * A picker over [startDate, endDate] with a wheel for each field whose flag is true: year, month,
     * day, hour, minute, second.
     */
    public static TimePickerView createTimePickerView(Activity activity, TimePickerView.OnTimeSelectListener listener,
                                                      Calendar startDate, Calendar endDate,
                                                      boolean year, boolean month, boolean day,
                                                      boolean hour, boolean minute, boolean second) {
        return new TimePickerView.Builder(activity, listener)
                .setType(new boolean[]{year, month, day, hour, minute, second})
                .setRangDate(startDate, endDate)
                .build();
    }
}
