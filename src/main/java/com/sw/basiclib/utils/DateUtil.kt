/*
 * Provides stateless date helpers built on SimpleDateFormat and Calendar, all working in the
 * default time zone. The methods are independent of each other, so no call order is required. Each
 * method that formats or parses creates its own SimpleDateFormat, and the day-boundary helpers
 * start from a fresh Calendar set to the current time.
 */
package com.sw.basiclib.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {
    @JvmStatic
    fun format(format: String, date: Date): String {
        return SimpleDateFormat(format).format(date)
    }

    /**
     * Moves the date back by the given number of calendar days before formatting it; a negative
     * count moves it forward instead.
     */
    fun before(format: String, date: Date, before: Int): String {
        val formatter = SimpleDateFormat(format)
        val time = Calendar.getInstance()
        time.time = date
        time.add(Calendar.DATE, -before)
        return formatter.format(time.time)
    }

    /**
     * Splits a millisecond count into whole days, hours, minutes and seconds by subtracting each
     * larger unit in turn. For example, 90061000 gives "1天 01:01:01", and 5000 gives "00:00:05"
     * because the day part is left out when it is zero.
     */
    fun longTimeToDay(time: Long): String {
        //天时分秒
        val tempTime = time
        // The day constant 86400000 still fits in an Int, and dividing the Long input by it yields
        // a Long.
        var days = tempTime / (1000 * 60 * 60 * 24)
        var hours = (tempTime - days * (1000 * 60 * 60 * 24.toLong())) / (1000 * 60 * 60.toLong())
        var minutes = (tempTime - days * (1000 * 60 * 60 * 24.toLong())
                - hours * (1000 * 60 * 60.toLong())) / (1000 * 60.toLong())
        var seconds: Long = (tempTime - days * (1000 * 60 * 60 * 24.toLong())
                - hours * (1000 * 60 * 60.toLong())
                - minutes * (1000 * 60.toLong())) / 1000
        val localStringBuffer = StringBuffer()
        if (days > 0) localStringBuffer.append("$days" + "天" + " ")
        // Each else binds to the inner if, so values of 10 or more are appended without a leading
        // zero.
        if (hours >= 0) if (hours < 10) localStringBuffer.append("0$hours:")
        else localStringBuffer.append("$hours:")
        if (minutes >= 0) if (minutes < 10) localStringBuffer.append("0$minutes:")
        else localStringBuffer.append("$minutes:")
        if (seconds >= 0) if (seconds < 10) localStringBuffer.append("0$seconds")
        else localStringBuffer.append("" + seconds)
        return localStringBuffer.toString()
    }

    /**
     * Returns the start of today, 00:00:00 local time.
     */
    fun getBeginTime(): Date {
        val time = Calendar.getInstance()
        time.time = Date()
        time[Calendar.HOUR_OF_DAY] = 0
        time[Calendar.MINUTE] = 0
        time[Calendar.SECOND] = 0
        return time.time
    }

    /**
     * The count may be negative, and Calendar carries the change across month and year boundaries.
     */
    fun addDay(date: Date?, day: Int): Date {
        val time = Calendar.getInstance()
        time.time = date
        time.add(Calendar.DAY_OF_YEAR, day)
        return time.time
    }

    fun getEndTime(): Date {
        val time = Calendar.getInstance()
        time.time = Date()
        time[Calendar.HOUR_OF_DAY] = 23
        time[Calendar.MINUTE] = 59
        time[Calendar.SECOND] = 59
        return time.time
    }

    /**
     * Returns the whole seconds elapsed since local midnight; at 01:00:30 this is 3630.
     */
    fun getOffsetBegin(): Long {
        return (System.currentTimeMillis() - getBeginTime().time) / 1000
    }

    /**
     * 将字符串转为时间戳
     */
    @JvmStatic
    fun stringToTimeMillis(dateStr: String?): Long {
        // Input must match "yyyy-MM-dd HH:mm:ss". Any exception thrown while parsing, such as one
        // caused by a malformed string, is caught and printed, and the method then returns 0.
        val fm = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            val date: Date? = fm.parse(dateStr)
            val cal = Calendar.getInstance()
            cal.time = date
            cal.timeInMillis
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Returns today's date as year-month-day, with the month and the day each zero-padded to two
     * digits.
     */
    @JvmStatic
    fun getNowDate(): String {
        val calendar = Calendar.getInstance()
        val year: String = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from zero, so one is added to it.
        var month = (calendar.get(Calendar.MONTH) + 1).toString()
        if (calendar.get(Calendar.MONTH) + 1 >= 10) {
            month = (calendar.get(Calendar.MONTH) + 1).toString()
        } else {
            month = "0" + (calendar.get(Calendar.MONTH) + 1).toString()
        }
        var day = calendar.get(Calendar.DATE).toString()
        if (calendar.get(Calendar.DATE) >= 10) {
            day = calendar.get(Calendar.DATE).toString()
        } else {
            day = "0" + calendar.get(Calendar.DATE).toString()
        }

        return String.format("%s-%s-%s", year, month, day)
    }
}
