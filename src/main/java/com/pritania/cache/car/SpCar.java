/*
 * Reads and decrements a per-day counter stored under car_times followed by today's date.
 */
package com.pritania.cache.car;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

/**
 * Daily moves of the free car when ads are off;
 * the key carries the date, so the count starts again each day.
 */
public class SpCar {
    private static final String TIMES = "car_times";
    /**
     * Chances a day starts with.
     */
    private static final int DAY_TIMES = 30;

    public static int getCarTimes() {
        // On a day with no stored value the count reads as DAY_TIMES.
        return (int) SPUtils.get(TIMES + DateUtil.format("yyyyMMdd", new Date()), DAY_TIMES);
    }

    public static void reduceTimes() {
        int times = getCarTimes();
        // The count floors at zero: 1 becomes 0, and 0 is stored again as 0 rather than -1.
        SPUtils.put(TIMES + DateUtil.format("yyyyMMdd", new Date()), times > 0 ? times - 1 : 0);
    }
}
