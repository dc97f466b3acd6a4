/*
 * An immutable holder; each report helper only logs it.
 */
package com.sw.basiclib.entity;

import com.sw.basiclib.advertisement.base.AdType;

/**
 * One paid ad reward as handed to the cpm report helpers: the ad's eCPM, the ad network, the
 * TopOn segment, whether this was the first open of the app, the user type and the ad kind.
 */
public class RewardInfoBean {
    /**
     * Every value is kept as the string the caller passed, with no parsing or checks, so
     * formatting happens before construction.
     */
    private final String ecpm;
    private final String adn;
    private final String segmentName;
    private final String firstOpenApp;
    private final String userType;
    private final AdType adType;

    public RewardInfoBean(String ecpm, String adn, String segmentName, String firstOpenApp,
                          String userType, AdType adType) {
        this.ecpm = ecpm;
        this.adn = adn;
        this.segmentName = segmentName;
        this.firstOpenApp = firstOpenApp;
        this.userType = userType;
        this.adType = adType;
    }

    @Override
    public String toString() {
        // Log text used by the report helpers; it prints all six fields, with null shown as null.
        return "RewardInfoBean{ecpm=" + ecpm + ", adn=" + adn + ", segmentName=" + segmentName
                + ", firstOpenApp=" + firstOpenApp + ", userType=" + userType + ", adType=" + adType + "}";
    }
}
