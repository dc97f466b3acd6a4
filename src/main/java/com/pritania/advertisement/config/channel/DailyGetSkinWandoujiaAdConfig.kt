/*
 * Sets only the groMore ids and applogAppID for the DailyGetSkinWandoujia app. Every other
 * AdConfig member is not overridden here and keeps the base class value.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class DailyGetSkinWandoujiaAdConfig : AdConfig() {

    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreDefaultCsjSplash = "888061236"
    override val groMoreSplash = "102247561"
    override val groMoreRewardVideo = "102247647"
    override val groMoreInfoFlow = "102247906"
    override val groMoreNewInsert = "102247487"
    override val groMoreBanner = "102247646"
    override val applogAppID = ""
}
