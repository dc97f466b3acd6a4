/*
 * The registration instant is stored once as epoch milliseconds. Two kinds of checks read it: day
 * numbers compare local midnights through startOfDay, while isRegister24H measures raw elapsed
 * time. The two can differ, and the worked cases below show how.
 */
package com.sw.basiclib.advertisement.cache;

import com.sw.basiclib.utils.SPUtils;

import java.util.Calendar;

/**
 * When this install first registered (its first start), for the retention reports. Days are
 * calendar days counted from the registration day, which is day 0: the next calendar day is day 1,
 * whatever the hour.
 */
public class SpRetained {

    private static final String REGISTER_TIME = "REGISTER_TIME";
    /**
     * One hour in milliseconds; the long suffix keeps the products below in long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    public static boolean isSaveRegisterTime() {
        // The default 0 means never saved.
        return getRegisterTime() > 0;
    }

    public static void saveRegisterTime() {
        // Calling this again moves the registration to now, so isSaveRegisterTime has to guard it.
        SPUtils.put(REGISTER_TIME, System.currentTimeMillis());
    }

    /**
     * Calendar days since registration; 0 on the registration day, and also before it is saved.
     */
    public static int getRegisterDay() {
        // Registered at 23:50 and checked at 00:10 the next day, the two midnights are 24 hours
        // apart, so this is day 1 after only 20 minutes.
        long registerTime = getRegisterTime();
        if (registerTime <= 0) {
            return 0;
        }
        // Rounded, so a day made 23 or 25 hours long by a clock change still counts as one.
        return (int) Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(registerTime)) / (24d * HOUR));
    }

    public static boolean isRegisterFirstDay() {
        return getRegisterDay() == 0;
    }

    public static boolean isRegisterSecondDay() {
        return getRegisterDay() == 1;
    }

    /**
     * True from 24 to 48 hours after registration, the window of the 24-hour retention report.
     */
    public static boolean isRegister24H() {
        long registerTime = getRegisterTime();
        if (registerTime <= 0) {
            return false;
        }
        long passed = System.currentTimeMillis() - registerTime;
        // Registered at 23:50, this is true from 23:50 the next day until 23:50 the day after.
        // That window is not the same as day 1 of getRegisterDay.
        return passed >= 24 * HOUR && passed < 48 * HOUR;
    }

    private static long getRegisterTime() {
        return (long) SPUtils.get(REGISTER_TIME, 0L);
    }

    private static long startOfDay(long time) {
        // Uses the device's default time zone, so day boundaries are local midnights.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
