/*
 * Date and time helpers built on SimpleDateFormat and Calendar in the device's default time zone.
 * They cover formatting, shifting by days, today's start and end, formatting a duration, parsing
 * "yyyy-MM-dd HH:mm:ss" strings, and a clock-window check that picks a bidding countdown. Each
 * call builds its own formatter or Calendar, so calls share no state.
 */
package com.pritania.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static String format(String format, Date date) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * A positive before moves the date back by that many days and a negative one moves it forward;
     * Calendar carries across month and year ends.
     */
    public static String before(String format, Date date, int before) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, -before);
        return sdf.format(cal.getTime());
    }

    public static Date beforeDay(Date date, int before) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, -before);
        return cal.getTime();
    }

    /**
     * Splits a millisecond duration into days, hours, minutes and seconds. Days appear only when
     * above zero, and the other fields are padded to two digits. For example, 90061000 gives 1
     * day, 1 hour, 1 minute and 1 second, which formats as "1天 01:01:01".
     */
    public static String longTimeToDay(Long time) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = time / dd;
        Long hour = (time - day * dd) / hh;
        Long minute = (time - day * dd - hour * hh) / mi;
        Long second = (time - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = time - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天 ");
        }
        if (hour >= 0) {
            if (String.valueOf(hour).length() > 1) {
                sb.append(hour + ":");
            } else {
                sb.append("0" + hour + ":");
            }
        }
        if (minute >= 0) {
            if (String.valueOf(minute).length() > 1) {
                sb.append(minute + ":");
            } else {
                sb.append("0" + minute + ":");
            }
        }
        if (second >= 0) {
            if (String.valueOf(second).length() > 1) {
                sb.append(second);
            } else {
                sb.append("0" + second);
            }
        }
        return sb.toString();
    }

    public static Date getBeginTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }
    /**
     * dayCount may be negative, which moves the date backward.
     */
    public static Date addDay(Date startDate,int dayCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_YEAR,dayCount);
        return calendar.getTime();
    }
    /**
     * Sets today's time to 23:59:59 on the current date.
     */
    public static Date getEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    /**
     * Seconds elapsed since the start of today; at 01:30:00 this gives 5400.
     */
    public static long getOffsetBegin() {
        return (System.currentTimeMillis() - getBeginTime().getTime()) / 1000;
    }

    /**
     * The date "yyyy-MM-dd" the order reminder is set on; the same value as
     * com.sw.basiclib.utils.DateUtil.getNowDate, which the other reminder callers use.
     */
    public static String getNowDate() {
        return com.sw.basiclib.utils.DateUtil.getNowDate();
    }

    /**
     * 将日期字符串转化为时间戳
     */
    public static long stringToTimeMillis(String timeStr) {
        long timeMillis = 0;
        SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = ff.parse(timeStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            timeMillis = cal.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    /**
     * 获取与当前时间间隔的天数
     */
    public static double intervalDay(String date) {
        //notice:the time format is yyyy-MM-dd HH:mm:ss
        long startTimeStr = stringToTimeMillis(date);
        long endTimeStr = System.currentTimeMillis();
        // Days since the given time, rounded down: 36 hours ago gives 1.5, which becomes 1.0. A
        // time 12 hours ahead gives -0.5, which becomes -1.0.
        double day = (endTimeStr - startTimeStr) / 1000.0 / 60.0 / 60.0 / 24.0;
        return Math.floor(day);
    }

    /**
     * Returns 60 inside a checkTime window and 120 at any other time.
     */
    public static long getCountDownBidding() {
        Calendar calendar = Calendar.getInstance();
        if (checkTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))) {
            return 60;
        }
        return 120;
    }

    /**
     * 获取时分
     */
    public static String setSessionNum(String time) {
        // Takes seconds as a decimal string; non-numeric input throws NumberFormatException.
        // "5430" gives "01:30", and hours are not wrapped, so "90000" gives "25:00".
        int second = Integer.parseInt(time);
        int hour = second / 3600;
        int minute = second / 60 % 60;
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * True within two minutes either side of 08:00, 16:00 and midnight, counted by whole minutes:
     * 07:57 is false, 07:58 through 08:02 are true, and 08:03 is false.
     */
    public static boolean checkTime(int hour, int minute) {
        if (hour == 7 && minute > 57) {
            return true;
        } else {
            if (hour == 8 && minute < 3) {
                return true;
            } else {
                if (hour == 15 && minute > 57) {
                    return true;
                } else {
                    if (hour == 16 && minute < 3) {
                        return true;
                    } else {
                        if (hour == 23 && minute > 57) {
                            return true;
                        } else {
                            if (hour == 0 && minute < 3) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
        }
    }
}
