/*
 * Gives the SkinExpert build GroMore ad settings instead of TopOn ones by overriding AdConfig;
 * groMoreAppId is the only non-empty value set here.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class SkinExpertAdConfig : AdConfig() {

    override val groMoreDefaultCsjSplash: String = ""

    override val groMoreAppId: String = "1"

    override val groMoreSplash: String = ""

    override val groMoreRewardVideo: String = ""

    override val groMoreInfoFlow: String = ""

    override val groMoreNewInsert: String = ""

    override val groMoreBanner: String = ""

    override val applogAppID: String = ""
}
