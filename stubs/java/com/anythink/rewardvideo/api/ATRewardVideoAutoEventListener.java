// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: events of one shown
// rewarded video.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Events of a rewarded video shown by {@link ATRewardVideoAutoAd#show}, on the main thread.
 */
public abstract class ATRewardVideoAutoEventListener {

    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
    }

    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
    }

    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
    }

    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
    }

    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
    }

    /**
     * The user earned the reward.
     */
    public void onReward(ATAdInfo atAdInfo) {
    }
}
