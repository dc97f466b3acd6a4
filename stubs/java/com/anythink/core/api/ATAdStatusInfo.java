// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: whether a placement has
// an ad ready.
package com.anythink.core.api;

/**
 * Status of a placement: ready or not, and the best ready ad.
 */
public class ATAdStatusInfo {

    private final boolean ready;
    private final ATAdInfo atTopAdInfo;

    public ATAdStatusInfo(boolean ready, ATAdInfo atTopAdInfo) {
        this.ready = ready;
        this.atTopAdInfo = atTopAdInfo;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The ready ad with the highest eCPM, or null when none is ready.
     */
    public ATAdInfo getAtTopAdInfo() {
        return atTopAdInfo;
    }

    /**
     * The status of a placement in the stand-in: an ad is ready for any non-empty placement id.
     */
    public static ATAdStatusInfo of(String placementId) {
        // Readiness here depends on the id alone; the real SDK's depends on whether an ad has
        // loaded.
        boolean ready = placementId != null && !placementId.isEmpty();
        return new ATAdStatusInfo(ready, ready ? new ATAdInfo(placementId) : null);
    }
}
