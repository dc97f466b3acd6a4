/*
 * Both counters are read and then written in two separate SPUtils calls, and each key is built
 * from today() at the time of the call.
 */
package com.pritania.cache.luckywheel;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

/**
 * Lucky-wheel counters of the day: spins left (a day starts with 3, rewarded videos add more) and
 * spins made (for the "spin three times" daily task). The keys carry the date.
 */
public class SpLuckyWheelTimes {
    private static final String TIMES = "lucky_wheel_times";
    private static final String DRAW_TIMES = "lucky_wheel_draw_times";
    private static final int DAY_TIMES = 3;

    private static String today() {
        return DateUtil.format("yyyyMMdd", new Date());
    }

    public static int getTimes() {
        return (int) SPUtils.get(TIMES + today(), DAY_TIMES);
    }

    public static void addTimes() {
        // addTimes has no upper bound: with nothing stored it reads 3 and stores 4.
        SPUtils.put(TIMES + today(), getTimes() + 1);
    }

    public static void reduceTimes() {
        int times = getTimes();
        // reduceTimes floors at zero: 1 becomes 0, and 0 stays 0.
        SPUtils.put(TIMES + today(), times > 0 ? times - 1 : 0);
    }

    public static int getLuckyWheelDrawTimes() {
        return (int) SPUtils.get(DRAW_TIMES + today(), 0);
    }

    public static void addLuckyWheelDrawTimes() {
        SPUtils.put(DRAW_TIMES + today(), getLuckyWheelDrawTimes() + 1);
    }
}
