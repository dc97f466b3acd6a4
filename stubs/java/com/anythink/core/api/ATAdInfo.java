// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: facts about a shown or
// ready ad.
package com.anythink.core.api;

/**
 * The placement an ad belongs to and what it earns. The stand-in has no ad network behind it, so
 * every ad comes from network 0 and segment 0 with an eCPM of 0.
 */
public class ATAdInfo {

    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    /**
     * Always 0 here, unlike the real SDK, which reports the ad's eCPM.
     */
    public double getEcpm() {
        return 0;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public int getSegmentId() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{topOnPlacementId='" + topOnPlacementId + "', ecpm=0.0}";
    }
}
