/*
 * Both values are kept in SPUtils and survive restarts; nothing here ever resets them.
 */
package com.sw.basiclib.advertisement.cache;

import com.sw.basiclib.utils.SPUtils;

/**
 * Reward-video counters: how many reward videos this install has paid out in total, and the eCPM
 * of the last one.
 */
public class SpAdShowTimes {

    private static final String REWARD_VIDEO_SHOW_TIME = "REWARD_VIDEO_SHOW_TIME";
    private static final String LAST_REWARD_CPM = "LAST_REWARD_CPM";

    public static int getRewardVideoShowTime() {
        // Reads 0 until the first reward is counted.
        return (int) SPUtils.get(REWARD_VIDEO_SHOW_TIME, 0);
    }

    public static void addRewardVideoShowTime() {
        // Reads the stored count and writes it back one higher, so each call adds exactly one.
        SPUtils.put(REWARD_VIDEO_SHOW_TIME, getRewardVideoShowTime() + 1);
    }

    public static void setLastRewardCpm(double cpm) {
        // Overwritten on every call, so only the latest reward's eCPM is kept.
        SPUtils.put(LAST_REWARD_CPM, cpm);
    }
}
