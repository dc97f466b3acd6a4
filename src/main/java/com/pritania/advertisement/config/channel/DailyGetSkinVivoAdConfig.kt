/*
 * Sets only the groMore ids and applogAppID for the DailyGetSkinVivo app. Every other AdConfig
 * member is not overridden here and keeps the base class value.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class DailyGetSkinVivoAdConfig : AdConfig() {

    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreDefaultCsjSplash = "888060831"
    override val groMoreSplash = "102245277"
    override val groMoreRewardVideo = "102246608"
    override val groMoreInfoFlow = "102245378"
    override val groMoreNewInsert = "102246515"
    override val groMoreBanner = "102246514"
    override val applogAppID = ""
}
