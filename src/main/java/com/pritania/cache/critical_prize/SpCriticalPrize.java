/*
 * Counts ad views per level in shared preferences under TIMES plus the level. The uid inside TIMES
 * is read once at class initialization, so every later key keeps that uid.
 */
package com.pritania.cache.critical_prize;

import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;

public class SpCriticalPrize {

    private static final String TIMES = "critical_prize_ad_time" + SpUser.getUserInfo().getUid();

    public static void addAdTimes(int level) {
        try {
            SPUtils.put(TIMES + level, getAdTimes(level) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getAdTimes(int level) {
        return (int) SPUtils.get(TIMES + level, 0);
    }


}
