/*
 * Collects an activity, a yyyy-MM start text and a listener through chained setters; showView then
 * builds the picker over that range and opens it at the start text. setDefaultDate must be called
 * before showView, which splits the text on '-' and parses both parts.
 */
package com.pritator.hlj.insurance.widget.builder;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.pritator.hlj.base.utils.PickerViewUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * A month picker (yyyy-MM) from January 1950 to December of this year, opened at its default date.
 */
public class TimePickerBuilder {

    public interface ITimeSelectListener {
        void selectResult(Date date, View view);
    }

    private Activity activity;
    private String defaultDate;
    private ITimeSelectListener listener;

    public TimePickerBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public TimePickerBuilder setDefaultDate(String defaultDate) {
        this.defaultDate = defaultDate;
        return this;
    }

    public TimePickerBuilder setListener(ITimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public String getDefaultDate() {
        return defaultDate;
    }

    public void showView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        // The chosen Date goes to the listener unformatted; turning it into text is left to the
        // caller.
        TimePickerView picker = PickerViewUtils.createTimePickerView(activity, (date, v) -> listener.selectResult(date, v),
                startDate, endDate, true, true, false, false, false, false);
        String[] month = defaultDate.split("-");
        Calendar shown = Calendar.getInstance();
        // Month text is 1-based and Calendar's is 0-based: text ending in -07 opens at Calendar
        // month 6, day 1.
        shown.set(Integer.parseInt(month[0]), Integer.parseInt(month[1]) - 1, 1);
        picker.setDate(shown);
        picker.show();
    }
}
