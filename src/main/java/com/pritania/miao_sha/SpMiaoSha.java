/*
 * Counts down a daily allowance stored under TIMES followed by the current yyyyMMdd. A key not yet
 * set for today reads as DAY_TIMES, so the first call of a day returns 3.
 */
package com.pritania.miao_sha;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

/**
 * Daily flash-sale draws when ads are off;
 * the key carries the date, so the count starts again each day.
 */
public class SpMiaoSha {
    private static final String TIMES = "miao_sha_times";
    /**
     * Chances a day starts with.
     */
    private static final int DAY_TIMES = 3;

    public static int getTimes() {
        return (int) SPUtils.get(TIMES + DateUtil.format("yyyyMMdd", new Date()), DAY_TIMES);
    }

    public static void reduceTimes() {
        int times = getTimes();
        // The count never goes below 0: from 3 it goes to 2, 1, 0 and then stays at 0.
        SPUtils.put(TIMES + DateUtil.format("yyyyMMdd", new Date()), times > 0 ? times - 1 : 0);
    }
}
