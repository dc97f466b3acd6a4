/*
 * Sets only the groMore ids and applogAppID for the HeHeBox app. Every other AdConfig member is
 * not overridden here and keeps the base class value.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class HeHeBoxAdConfig : AdConfig() {

    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreDefaultCsjSplash = "887603768"
    override val groMoreSplash = "887603698"
    override val groMoreRewardVideo = "946958379"
    override val groMoreInfoFlow = "946958377"
    override val groMoreNewInsert = "947117505"
    override val groMoreBanner = "946958380"
    override val applogAppID = ""
}
