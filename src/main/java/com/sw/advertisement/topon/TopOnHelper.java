/*
 * Null-tolerant static getters on the ad SDK's shown-ad info, turning the numeric network firm id
 * and segment id into decimal strings for reporting.
 */
package com.sw.advertisement.topon;

import com.anythink.core.api.ATAdInfo;

/**
 * Reads the report fields of a shown TopOn ad: its eCPM, the ad network (TopOn's network firm id)
 * and the traffic segment it was served in. A missing ad info reads as eCPM 0 and empty names.
 */
public class TopOnHelper {

    public static double getEcpm(ATAdInfo atAdInfo) {
        return atAdInfo == null ? 0 : atAdInfo.getEcpm();
    }

    public static String getAdn(ATAdInfo atAdInfo) {
        return atAdInfo == null ? "" : String.valueOf(atAdInfo.getNetworkFirmId());
    }

    public static String getRewardSegmentName(ATAdInfo atAdInfo) {
        return atAdInfo == null ? "" : String.valueOf(atAdInfo.getSegmentId());
    }
}
