/*
 * Shows a date picker for the certificate's validity date, using the same pattern as the
 * birth-date listener. The picker is built on the first click and stored as mTimePvEntryLimit on
 * the activity. The chosen date is kept in educationLimit as "yyyy-MM-dd" and shown in
 * tv_apply_validthru. mParam.certValidity receives the date without separators. Before each show,
 * the picker is preset to the stored date, or to today.
 */
package com.pritator.hlj.register.ui.apply

import android.view.View

import com.bigkoo.pickerview.TimePickerView
import com.pritator.hlj.base.utils.PickerViewUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Description 证件有效期监听
 */
class ValidThruClickListener(private val activity: ApplyOneActivity2) : View.OnClickListener {
    override fun onClick(view: View) {
        // The picker is created only while mTimePvEntryLimit is null, then reused on every later
        // click.
        if (null == activity.mTimePvEntryLimit) {
            val selectedDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            //1950   01   01
            startDate.set(1950, 0, 1)
            //当前年份+100   12   31
            selectedDate.set(Calendar.getInstance().get(Calendar.YEAR) + 100, 11, 31)

            activity.mTimePvEntryLimit = PickerViewUtils.createTimePickerView(activity, object : TimePickerView.OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View) {
                    //获取选中时间
                    activity.educationLimit =
                            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                    activity.tv_apply_validthru!!.text =
                            "${activity.educationLimit!!.split("-")[0]}-${activity.educationLimit!!.split("-")[1]}-${activity.educationLimit!!.split("-")[2]}"
                    //赋值
                    activity.mParam?.certValidity =
                            activity.educationLimit!!.split("-")[0] + activity.educationLimit!!.split("-")[1] + activity.educationLimit!!.split("-")[2]
                }
            }, startDate, selectedDate,
                    true, true, true,
                    false, false, false)
        }

        //如果证件失效时间存在，显示已选时间
        if (activity.educationLimit != null) {
            val array = activity.educationLimit!!.split("-")
            val cal = Calendar.getInstance()
            // The stored month is reduced by one because Calendar months start at zero.
            cal.set(array[0].toInt(), array[1].toInt() - 1, array[2].toInt())
            activity.mTimePvEntryLimit!!.setDate(cal)
        } else {
            // With no stored validity date, the picker opens on the current date.
            activity.mTimePvEntryLimit!!.setDate(Calendar.getInstance())
        }

        activity.mTimePvEntryLimit!!.show()

    }

}
