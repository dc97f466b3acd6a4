/*
 * Every method is an empty body. A subclass overriding only onReward therefore silently drops
 * show, click, completion and error events.
 */
package com.sw.basiclib.advertisement.callback.impl;

import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;

/**
 * RewardVideoAdCallBack with every event ignored, so callers override only what they need
 * (usually onReward).
 */
public class RewardVideoAdCallBackImpls implements RewardVideoAdCallBack {

    /**
     * Left empty, a failed load or show goes unnoticed unless a subclass overrides this.
     */
    @Override
    public void onError(String msg) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdComplete() {
    }
}
