/*
 * Gives one channel its ad settings by overriding AdConfig properties with getters that return
 * fixed strings. It is the only channel class here that also fills the groMore group, where
 * groMoreAppId equals topOnAppId and every slot id in both groups is empty.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class YV8God217AdConfig : AdConfig() {
    override val groMoreDefaultCsjSplash: String
        get() = ""
    override val groMoreAppId: String
        get() = "1"
    override val groMoreSplash: String
        get() = ""
    override val groMoreRewardVideo: String
        get() = ""
    override val groMoreInfoFlow: String
        get() = ""
    override val groMoreNewInsert: String
        get() = ""
    override val groMoreBanner: String
        get() = ""

    /**
     * The topOn and risk values from here down match DanZaiZhiJiaAdConfig and PiPiQiYuanAdConfig
     * entry for entry, so a change meant for all three channels must be made in each class.
     */
    override val topOnDefaultSplashConfig: String
        get() = ""
    override val topOnAppId: String
        get() = "1"
    override val topOnAppKey: String
        get() = "YOUR_TOPON_APP_KEY"
    override val topOnSplash: String
        get() = ""
    override val topOnRewardVideo: String
        get() = ""
    override val topOnInfoFlow: String
        get() = ""
    override val topOnInsert: String
        get() = ""
    override val topOnBanner: String
        get() = ""
    override val topOnRewardHalfInsert: String
        get() = ""
    override val topOnRewardFullInsert: String
        get() = ""
    override val riskAppID: String
        get() = "YOUR_RISK_APP_ID"
    override val riskLicense: String
        get() = "YOUR_RISK_LICENSE"
}
