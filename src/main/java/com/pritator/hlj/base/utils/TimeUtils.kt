package com.pritator.hlj.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the lists and result screens show them.
 */
object TimeUtils {

    private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    private const val DATE_PATTERN = "yyyy-MM-dd"

    /**
     * The day of a server time: "2020-01-02 10:00:00" and a time in milliseconds both give
     * "2020-01-02". Any other text is returned as it is.
     */
    @JvmStatic
    fun strToStr(time: String?): String? {
        if (time.isNullOrBlank()) return time
        val text = time.trim()
        val millis = text.toLongOrNull()
        if (millis != null) {
            return SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(Date(millis))
        }
        return try {
            val date = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(text)
            SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date!!)
        } catch (e: ParseException) {
            time
        }
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun getCurrentTime(): String = SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(Date())

    /** The current time as "yyyyMMddHHmmss". */
    @JvmStatic
    fun getCurrentTime4(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
}
