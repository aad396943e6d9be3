/*
 * Shows a date picker for the applicant's birth date. The picker is built on the first click and
 * stored on the activity as birthDayLimit, so later clicks reuse it. Picking a date writes it as
 * "yyyy-MM-dd" into activity.birthDay, the birth text view and mParam.birthday, and shows or hides
 * the guardian section by age. Before each show, the picker is preset to the stored birthDay, or
 * to today when none is stored.
 */
package com.pritator.hlj.register.ui.apply

import android.view.View

import com.bigkoo.pickerview.TimePickerView
import com.pritator.hlj.base.utils.PickerViewUtils
import com.pritator.hlj.base.utils.time.TimeUtil
import com.pritator.hlj.register.util.constant.Const

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Description 日期选择器
 */
class BirthDayClickListener(private val activity: ApplyOneActivity2) : View.OnClickListener {
    override fun onClick(view: View) {
        // The picker and its selection callback are created only once per activity, while
        // birthDayLimit is null.
        if (null == activity.birthDayLimit) {
            val selectedDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            //1950   01   01
            startDate.set(1950, 0, 1)
            //当前年份+100   12   31
            selectedDate.set(Calendar.getInstance().get(Calendar.YEAR) + 100, 11, 31)

            activity.birthDayLimit = PickerViewUtils.createTimePickerView(activity, object : TimePickerView.OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View) {
                    //获取选中时间
                    activity.birthDay = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                    // Splitting on "-" and joining again with "-" gives the same string as
                    // birthDay.
                    activity.tv_apply_birth!!.text =
                            "${activity.birthDay!!.split("-")[0]}-${activity.birthDay!!.split("-")[1]}-${activity.birthDay!!.split("-")[2]}"
                    //赋值
                    activity.mParam?.birthday = activity.tv_apply_birth!!.text.toString()

                    //判断是否成年
                    if (TimeUtil.getAge(activity.birthDay) < 16) {
                        Const.IS_ADULT = false
                        activity.layout_guardian!!.visibility = View.VISIBLE
                    } else {
                        Const.IS_ADULT = true
                        activity.layout_guardian!!.visibility = View.GONE
                    }
                }
            }, startDate, selectedDate,
                    true, true, true,
                    false, false, false)
        }
        //如果生日存在，显示已选日期
        if (activity.birthDay != null) {
            val array = activity.birthDay!!.split("-")
            val cal = Calendar.getInstance()
            // The month is reduced by one for Calendar's zero-based months, so a stored month of
            // 03 becomes index 2.
            cal.set(array[0].toInt(), array[1].toInt() - 1, array[2].toInt())
            activity.birthDayLimit!!.setDate(cal)
        } else {
            // With no stored birth date, the picker opens on the current date.
            activity.birthDayLimit!!.setDate(Calendar.getInstance())
        }
        activity.birthDayLimit!!.show()
    }


}
