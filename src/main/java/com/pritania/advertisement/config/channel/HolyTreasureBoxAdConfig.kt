/*
 * Holds the groMore ids for HolyTreasureBox, the app AdConfigManager selects by default. Its
 * applog, topOn and risk values are not overridden and stay as AdConfig defines them.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class HolyTreasureBoxAdConfig : AdConfig() {

    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreDefaultCsjSplash = "887552539"
    override val groMoreSplash = "887655317"
    override val groMoreRewardVideo = "947491447"
    override val groMoreInfoFlow = "947491444"
    override val groMoreNewInsert = "102176876"
    override val groMoreBanner = "947491445"
}
