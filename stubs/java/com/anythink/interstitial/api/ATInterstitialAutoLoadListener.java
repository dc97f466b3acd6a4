// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: loading of auto
// interstitial placements.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

/**
 * Load results of placements given to {@link ATInterstitialAutoAd#init}, on the main thread.
 */
public interface ATInterstitialAutoLoadListener {

    void onInterstitialAutoLoaded(String placementId);

    /**
     * Never called by this stub.
     */
    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
