/*
 * Sets TopOn values for the SpendMoneyBecomeRichestMan31 build by overriding AdConfig; among the
 * placement ids only topOnRewardVideo is filled, so the splash, feed, insert, banner and rewarded
 * insert ids are all empty strings.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class SpendMoneyBecomeRichestMan31AdConfig : AdConfig() {

    override val topOnDefaultSplashConfig: String = ""

    override val topOnAppId: String = "YOUR_TOPON_APP_ID"

    override val topOnAppKey: String = "YOUR_TOPON_APP_KEY"

    override val topOnSplash: String = ""

    override val topOnRewardVideo: String = "b64cb7b39863a6"

    override val topOnInfoFlow: String = ""

    override val topOnInsert: String = ""

    override val topOnBanner: String = ""

    override val topOnRewardHalfInsert: String = ""

    override val topOnRewardFullInsert: String = ""

    override val applogAppID: String = ""

    override val riskAppID: String = "YOUR_RISK_APP_ID"

    override val riskLicense: String = "YOUR_RISK_LICENSE"
}
