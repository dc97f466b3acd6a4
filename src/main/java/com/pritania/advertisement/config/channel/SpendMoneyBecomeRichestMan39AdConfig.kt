/*
 * Sets AdConfig values for the SpendMoneyBecomeRichestMan39 build, overriding the GroMore app id
 * together with the full set of TopOn placement ids, while topOnDefaultSplashConfig stays empty.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class SpendMoneyBecomeRichestMan39AdConfig : AdConfig() {

    override val groMoreAppId: String = "1"

    override val topOnDefaultSplashConfig: String = ""

    override val topOnAppId: String = "YOUR_TOPON_APP_ID"

    override val topOnAppKey: String = "YOUR_TOPON_APP_KEY"

    override val topOnSplash: String = "b1eq0n00flnm5l"

    override val topOnRewardVideo: String = "b1eq0n00fln6kj"

    override val topOnInfoFlow: String = "b1eq0n00flnj75"

    override val topOnInsert: String = "b1eq0n00flnqig"

    override val topOnBanner: String = "b1eq0n00flno42"

    /**
     * Reuses the topOnInsert unit id, so half-screen rewarded and plain insert placements draw
     * from the same unit.
     */
    override val topOnRewardHalfInsert: String = "b1eq0n00flnqig"

    override val topOnRewardFullInsert: String = "b1eq0n00flnt86"

    override val applogAppID: String = ""

    override val riskAppID: String = "YOUR_RISK_APP_ID"

    override val riskLicense: String = "YOUR_RISK_LICENSE"
}
