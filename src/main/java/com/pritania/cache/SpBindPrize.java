/*
 * Answers the bind-account task from two stores: the binding flag is read from SpDailyMission, and
 * the prize flag lives here under its own preference key.
 */
package com.pritania.cache;

import com.pritania.cache.daily_mission.SpDailyMission;
import com.sw.basiclib.utils.SPUtils;

/**
 * The bind-account task of the mine screen: whether the account was bound to QQ/WeChat and whether
 * the bind prize was already paid.
 */
public class SpBindPrize {
    private static final String BIND_GET_PRIZE = "bind_get_prize";

    /**
     * The binding flag the binding screens set (SpDailyMission.setBinding).
     */
    public static boolean getIsBind() {
        return SpDailyMission.getBinding();
    }

    public static boolean getIsBindGetPrize() {
        // Reads false until setIsBindGetPrize stores true, so on a fresh install the prize counts
        // as unpaid.
        return (boolean) SPUtils.get(BIND_GET_PRIZE, false);
    }

    public static void setIsBindGetPrize(boolean isGetPrize) {
        SPUtils.put(BIND_GET_PRIZE, isGetPrize);
    }
}
