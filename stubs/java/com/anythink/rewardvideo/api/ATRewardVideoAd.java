// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: a rewarded-video
// placement loaded by the app.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;

/**
 * One rewarded-video placement. The stand-in has an ad ready for any non-empty placement id, so
 * load() has nothing to do.
 */
public class ATRewardVideoAd {

    private final String placementId;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Nothing is fetched here; checkAdStatus depends on the id alone.
     */
    public void load() {
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATAdStatusInfo.of(placementId);
    }
}
