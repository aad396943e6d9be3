/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): the date picker the app opens for a
 * month or a day. It shows a dialog with one number wheel for each field its type shows (year,
 * month, day, hour, minute, second), within the range given; the confirm button hands the chosen
 * date to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.pritator.hlj.people.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute and second have a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.picker_year, R.id.picker_month, R.id.picker_day,
            R.id.picker_hour, R.id.picker_min, R.id.picker_second};

    private final Builder builder;
    private final Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /** The date the wheels show when the picker opens. */
    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
    }

    /**
     * In this stub the picker is an AlertDialog holding Android NumberPicker wheels with ids such
     * as picker_year. Android-PickerView instead draws its own wheel views in its own picker
     * dialog.
     */
    public void show() {
        Context context = builder.context;
        final LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        Calendar shown = clamp(date);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setId(IDS[i]);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            if (FIELDS[i] == Calendar.YEAR) {
                picker.setMinValue(builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900);
                picker.setMaxValue(builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100);
            } else {
                picker.setMinValue(shown.getActualMinimum(FIELDS[i]) + offset);
                picker.setMaxValue(shown.getMaximum(FIELDS[i]) + offset);
            }
            picker.setValue(shown.get(FIELDS[i]) + offset);
            picker.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
                    int day = builder.type[2] ? pickers[2].getValue() : 1;
                    chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    for (int i = 3; i < FIELDS.length; i++) {
                        if (builder.type[i]) chosen.set(FIELDS[i], pickers[i].getValue());
                    }
                    builder.listener.onTimeSelect(clamp(chosen).getTime(), wheels);
                })
                .show();
    }

    /** The date moved into the range, where one is set. */
    private Calendar clamp(Calendar c) {
        if (builder.startDate != null && c.before(builder.startDate)) return (Calendar) builder.startDate.clone();
        if (builder.endDate != null && c.after(builder.endDate)) return (Calendar) builder.endDate.clone();
        return c;
    }
}
