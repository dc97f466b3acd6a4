/*
 * Keeps a per-day counter for each tag under cuidan_times, today's yyyyMMdd date and the tag, so
 * each tag restarts at 0 on a new day; the keys carry no uid.
 */
package com.pritania.cache.cuidan;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpCuidan {
    private static final String CUIDAN_TIMES = "cuidan_times";

    public static void addCuidanTimes(String tag) {
        int times = getCuidanTimes(tag);
        SPUtils.put(CUIDAN_TIMES + DateUtil.format("yyyyMMdd", new Date()) + tag, times + 1);
    }

    public static int getCuidanTimes(String tag) {
        return (int) SPUtils.get(CUIDAN_TIMES + DateUtil.format("yyyyMMdd", new Date()) + tag, 0);
    }



}
