// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: facts about a shown or
// ready ad.
package com.anythink.core.api;

/**
 * The placement an ad belongs to and what it earns. The stand-in has no ad network behind it, so
 * every ad comes from network 0 with an eCPM of 0.
 */
public class ATAdInfo {

    private final String topOnPlacementId;
    private final double ecpm;
    private final int networkFirmId;
    private final String adsourceId;
    private final int segmentId;

    public ATAdInfo(String topOnPlacementId) {
        this(topOnPlacementId, 0d, 0, "", 0);
    }

    public ATAdInfo(String topOnPlacementId, double ecpm, int networkFirmId, String adsourceId, int segmentId) {
        this.topOnPlacementId = topOnPlacementId;
        this.ecpm = ecpm;
        this.networkFirmId = networkFirmId;
        this.adsourceId = adsourceId;
        this.segmentId = segmentId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public int getSegmentId() {
        return segmentId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{topOnPlacementId='" + topOnPlacementId + "', ecpm=" + ecpm
                + ", networkFirmId=" + networkFirmId + ", adsourceId='" + adsourceId
                + "', segmentId=" + segmentId + "}";
    }
}
