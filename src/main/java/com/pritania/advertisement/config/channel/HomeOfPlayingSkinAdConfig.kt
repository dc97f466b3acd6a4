/*
 * Gives the HomeOfPlayingSkin channel its AdConfig by overriding the TopOn app id and key, each
 * TopOn placement id, and the risk app id and license with constant getters.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

/**
 * TopOn and risk config of the HomeOfPlayingSkin channel; the ids are placeholders. The GroMore and
 * applog members keep the AdConfig base values.
 */
class HomeOfPlayingSkinAdConfig : AdConfig() {
    override val topOnAppId: String
        get() = "YOUR_TOPON_APP_ID"
    override val topOnAppKey: String
        get() = "YOUR_TOPON_APP_KEY"
    override val topOnSplash: String
        get() = "YOUR_TOPON_SPLASH_ID"
    override val topOnRewardVideo: String
        get() = "YOUR_TOPON_REWARD_VIDEO_ID"
    override val topOnInfoFlow: String
        get() = "YOUR_TOPON_INFO_FLOW_ID"
    override val topOnInsert: String
        get() = "YOUR_TOPON_INSERT_ID"
    override val topOnBanner: String
        get() = "YOUR_TOPON_BANNER_ID"
    /**
     * topOnRewardHalfInsert returns the same string as topOnInsert, so these two placements share
     * one id.
     */
    override val topOnRewardHalfInsert: String
        get() = "YOUR_TOPON_INSERT_ID"
    override val topOnRewardFullInsert: String
        get() = "YOUR_TOPON_REWARD_FULL_INSERT_ID"
    override val riskAppID: String
        get() = "YOUR_RISK_APP_ID"
    override val riskLicense: String
        get() = "YOUR_RISK_LICENSE"
}
