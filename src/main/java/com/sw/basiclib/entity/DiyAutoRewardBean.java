/*
 * Gson fills posId straight from the config JSON.
 */
package com.sw.basiclib.entity;

/**
 * One extra reward-video placement from the ad config (config/showNewAd3 "adList"). cacheTime
 * counts the seconds since the placement was last loaded; it is reset to 0 when it reaches the
 * config's cacheTime and the placement is loaded again.
 */
public class DiyAutoRewardBean {
    /**
     * Public and set only by Gson from the config.
     */
    public String posId;
    /**
     * Starts at 0 for every placement parsed from the config.
     */
    private int cacheTime;

    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }
}
