package com.pritator.hlj.base.utils.time

import android.icu.util.ChineseCalendar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates for the pickers, the card application and the weather page.
 */
object TimeUtil {

    private val WEEK_DAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
    private val LUNAR_MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val LUNAR_DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    /** A day of the Chinese lunar calendar, as "冬" and "初八". */
    class Lunar(val currentMonth: String, val currentDay: String)

    /** Today in [format]. */
    @JvmStatic
    fun getCurrentDateAccordingToFormat(format: String): String = date2String(format, Date())!!

    /** The month [months] months before this one, in [format]. */
    @JvmStatic
    fun getPastMonth(format: String, months: Int): String = past(format, Calendar.MONTH, months)

    /** The year [years] years before this one, in [format]. */
    @JvmStatic
    fun getPastYear(format: String, years: Int): String = past(format, Calendar.YEAR, years)

    private fun past(format: String, field: Int, amount: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(field, -amount)
        return date2String(format, calendar.time)!!
    }

    /** [date] in [format], or null without a date. */
    @JvmStatic
    fun date2String(format: String, date: Date?): String? =
            date?.let { SimpleDateFormat(format, Locale.US).format(it) }

    /** [text] read in [format], or null when it isn't a date in that format. */
    @JvmStatic
    fun string2Date(format: String, text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(format, Locale.US).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /** The weekday of [date], as "星期五". */
    @JvmStatic
    fun getWeekOfDate2(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** Today in the lunar calendar; a leap month is named "闰" and its month. */
    @JvmStatic
    fun getNowLunar(): Lunar? {
        val lunar = ChineseCalendar()
        val month = (if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else "") + LUNAR_MONTHS[lunar.get(ChineseCalendar.MONTH)]
        val day = lunar.get(ChineseCalendar.DAY_OF_MONTH)
        val dayName = when {
            day <= 10 -> "初" + LUNAR_DIGITS[day - 1]
            day < 20 -> "十" + LUNAR_DIGITS[day - 11]
            day == 20 -> "二十"
            day < 30 -> "廿" + LUNAR_DIGITS[day - 21]
            else -> "三十"
        }
        return Lunar(month, dayName)
    }

    /** Full years from a birthday "yyyy-MM-dd" to today; 0 when it isn't such a date. */
    @JvmStatic
    fun getAge(birthday: String?): Int {
        val birth = string2Date("yyyy-MM-dd", birthday) ?: return 0
        val born = Calendar.getInstance().apply { time = birth }
        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) <
                born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) age--
        return age
    }

    /** A birthday "yyyy-MM-dd" as the card application sends it, "yyyyMMdd"; other text as it is. */
    @JvmStatic
    fun changeFormat(birthday: String?): String? =
            string2Date("yyyy-MM-dd", birthday)?.let { date2String("yyyyMMdd", it) } ?: birthday

    /** A birthday recognised from an ID card ("19900501", "1990年5月1日", "1990-05-01") as "yyyy-MM-dd". */
    @JvmStatic
    fun changeOcrFormat(birthday: String?): String? {
        if (birthday == null) return null
        val digits = birthday.split(Regex("\\D+")).filter { it.isNotEmpty() }
        val parts = if (digits.size == 1 && digits[0].length == 8) {
            listOf(digits[0].substring(0, 4), digits[0].substring(4, 6), digits[0].substring(6, 8))
        } else digits
        if (parts.size != 3) return birthday
        return "%s-%02d-%02d".format(parts[0], parts[1].toInt(), parts[2].toInt())
    }
}
