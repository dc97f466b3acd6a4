/*
 * Gives one channel its ad settings through AdConfig getters that return fixed strings. Unlike the
 * sibling channel classes, it overrides applogAppID and leaves topOnDefaultSplashConfig to the
 * base class.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class PiPiPaiDuiAdConfig : AdConfig() {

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
     * Returns the same string as topOnInsert, so both slots resolve to one id and a change to one
     * does not carry over to the other.
     */
    override val topOnRewardHalfInsert: String
        get() = "YOUR_TOPON_INSERT_ID"
    override val topOnRewardFullInsert: String
        get() = "YOUR_TOPON_REWARD_FULL_INSERT_ID"
    override val applogAppID: String
        get() = ""
    override val riskAppID: String
        get() = "YOUR_RISK_APP_ID"
    override val riskLicense: String
        get() = "YOUR_RISK_LICENSE"
}
