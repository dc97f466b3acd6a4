// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: loading of auto
// rewarded-video placements.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

/**
 * Load results of placements given to {@link ATRewardVideoAutoAd#init}, on the main thread.
 */
public interface ATRewardVideoAutoLoadListener {

    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
