/*
 * Holds every group of ids for the PiPiPaiDui121 app: groMore, topOn, applog and risk. This is the
 * only config shown that sets applogAppID to a non-empty value. AdConfigManager returns it when
 * app is PiPiPaiDui121.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class PiPiPaiDui121AdConfig : AdConfig() {

    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreDefaultCsjSplash = "887794928"
    override val groMoreSplash = "102076573"
    override val groMoreRewardVideo = "102076574"
    override val groMoreInfoFlow = "102077061"
    override val groMoreNewInsert = "102076676"
    override val groMoreBanner = "102076572"
    override val topOnAppId = "YOUR_TOPON_APP_ID"
    override val topOnAppKey = "YOUR_TOPON_APP_KEY"
    /**
     * The content field is an escaped JSON string that must be parsed after the outer object. Its
     * app_id repeats the groMoreAppId literal and must stay in step with it. Its slot_id is a
     * separate literal from groMoreDefaultCsjSplash.
     */
    override val topOnDefaultSplashConfig =
        "{\"unit_id\":2708343,\"ad_type\":4,\"nw_firm_id\":15,\"adapter_class\":\"com.anythink.network.toutiao.TTATSplashAdapter\",\"content\":\"{\\\"slot_id\\\":\\\"888155215\\\",\\\"zoomoutad_sw\\\":\\\"2\\\",\\\"button_type\\\":\\\"0\\\",\\\"orientation\\\":\\\"1\\\",\\\"personalized_template\\\":\\\"0\\\",\\\"dl_type\\\":\\\"0\\\",\\\"app_id\\\":\\\"YOUR_GROMORE_APP_ID\\\"}\"}"
    override val topOnSplash = "b6400201b56728"
    override val topOnRewardVideo = "b6400201bb16dc"
    override val topOnInfoFlow = "b64002019d4287"
    override val topOnInsert = "b6400201aee921"
    override val topOnBanner = "b6400201a39e61"
    /**
     * Same id as topOnInsert, held as a separate literal, so editing one does not update the
     * other.
     */
    override val topOnRewardHalfInsert = "b6400201aee921"
    override val topOnRewardFullInsert = "b6400201a94c4a"
    override val applogAppID = "YOUR_APPLOG_APP_ID"
    override val riskAppID = "YOUR_RISK_APP_ID"
    override val riskLicense =
        "YOUR_RISK_LICENSE"
}
