/*
 * Compares today's yyyyMMdd string with the one that saveOpenSplashTime stored. isFirstToday stays
 * true, fresh install included, until that save runs on the current day.
 */
package com.pritania.cache.splash;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

/**
 * The day (yyyyMMdd) the splash screen was last left, to tell the first launch of a day.
 */
public class SpSplash {
    private static final String OPEN_SPLASH_DAY = "open_splash_day";

    public static boolean isFirstToday() {
        return !DateUtil.format("yyyyMMdd", new Date()).equals(SPUtils.get(OPEN_SPLASH_DAY, ""));
    }

    public static void saveOpenSplashTime() {
        SPUtils.put(OPEN_SPLASH_DAY, DateUtil.format("yyyyMMdd", new Date()));
    }
}
