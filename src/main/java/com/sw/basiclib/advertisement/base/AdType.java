/*
 * REWARD_VIDEO is the only kind defined; RewardInfoBean carries it.
 */
package com.sw.basiclib.advertisement.base;

/**
 * Kind of ad an ad report is about.
 */
public enum AdType {
    REWARD_VIDEO
}
