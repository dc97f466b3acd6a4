/*
 * Gives one channel its ad settings by overriding AdConfig properties with getters that return
 * fixed strings. Its values match DanZaiZhiJiaAdConfig entry for entry, so a change meant for both
 * channels must be made in each class.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class PiPiQiYuanAdConfig : AdConfig() {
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
