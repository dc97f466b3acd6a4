/*
 * Stores a per-day clock-in flag under clock_in plus the yyyyMMdd date. This class only ever sets
 * the flag to true, so a new day's key is what makes it read false again.
 */
package com.pritania.cache.clockin;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

/**
 * Whether the user clocked in today; the key carries the date, so it resets each day.
 */
public class SpClockIn {
    private static final String CLOCK_IN = "clock_in";

    public static boolean isClockInToday() {
        return (boolean) SPUtils.get(CLOCK_IN + DateUtil.format("yyyyMMdd", new Date()), false);
    }

    public static void saveClockInToday() {
        SPUtils.put(CLOCK_IN + DateUtil.format("yyyyMMdd", new Date()), true);
    }
}
