/*
 * Gson fills every field from the config reply. A field missing from the JSON, or a bean built
 * with new OpenAdBean(), keeps the Java default: false, 0 or null.
 */
package com.sw.basiclib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad config from config/showNewAd3: whether ads are on, the interstitial interval in seconds, the
 * risk-check thresholds and strategies, and the extra reward-video placements with their reload
 * interval (cacheTime, in seconds). Saved as is by SpInitConfig.
 */
public class OpenAdBean {
    /**
     * False in the empty default config, so ads stay off until a config with open true arrives.
     */
    private boolean open;
    private int insertionTime;
    private int riskInterval;
    private int riskScore;
    private List<Integer> riskStrategy;
    private int cacheTime;
    private List<DiyAutoRewardBean> adList;

    public boolean isOpen() {
        return open;
    }

    public int getInsertionTime() {
        return insertionTime;
    }

    public int getRiskInterval() {
        return riskInterval;
    }

    public int getRiskScore() {
        return riskScore;
    }

    /**
     * The risk strategies the server switches on (see RiskStrategyHelper); none when absent.
     */
    public List<Integer> getRiskStrategy() {
        // When the field is null this returns a new empty list on each call, so adding to it
        // changes nothing in the config.
        return riskStrategy == null ? new ArrayList<>() : riskStrategy;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    /**
     * Never null: a config without placements gives an empty list.
     */
    public List<DiyAutoRewardBean> getAdList() {
        // The list is created once and kept in the field, so items added to it stay in this
        // object, unlike getRiskStrategy.
        if (adList == null) {
            adList = new ArrayList<>();
        }
        return adList;
    }

    /**
     * Returns this config so it can be handed straight to SpInitConfig.saveInitConfig.
     */
    public OpenAdBean setAdList(List<DiyAutoRewardBean> adList) {
        // Stores the given list as is; passing null makes getAdList create an empty one later.
        this.adList = adList;
        return this;
    }
}
