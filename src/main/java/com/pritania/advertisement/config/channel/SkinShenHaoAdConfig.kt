/*
 * Gives one channel its ad settings by overriding AdConfig properties with getters that return
 * fixed strings. Every topOn slot here carries text, and topOnDefaultSplashConfig is the only
 * empty value.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class SkinShenHaoAdConfig : AdConfig() {
    override val topOnDefaultSplashConfig: String
        get() = ""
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
     * Returns the same string as topOnInsert, so this slot and the insert slot share one id, and
     * editing one leaves the other unchanged.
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
