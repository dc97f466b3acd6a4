// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: events of one shown
// interstitial.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Events of an interstitial shown by {@link ATInterstitialAutoAd#show}, on the main thread.
 */
public abstract class ATInterstitialAutoEventListener {

    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
    }

    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
    }

    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
    }

    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
    }

    /**
     * Never called by this stub's show.
     */
    public void onInterstitialAdVideoError(AdError adError) {
    }
}
