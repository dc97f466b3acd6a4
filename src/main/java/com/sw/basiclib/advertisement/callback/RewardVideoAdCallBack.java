/*
 * Adds show, reward, click and completion to the error event of BaseAdCallBack.
 */
package com.sw.basiclib.advertisement.callback;

/**
 * Events of one reward video (also used for an interstitial shown in its place). onReward is the
 * one that pays the user.
 */
public interface RewardVideoAdCallBack extends BaseAdCallBack {
    void onAdShow();

    void onReward();

    void onAdClicked();

    void onAdComplete();
}
