/*
 * Holds the ad unit ids for the AllNationalReceiveWelfare app, overriding AdConfig's groMore,
 * topOn and risk values. AdConfigManager returns this config when app is set to
 * AllNationalReceiveWelfare.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class AllNationalReceiveWelfareAdConfig : AdConfig() {

    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreDefaultCsjSplash = "887979219"
    override val groMoreSplash = "102168029"
    override val groMoreRewardVideo = "102168605"
    override val groMoreInfoFlow = "102166699"
    override val groMoreNewInsert = "102167864"
    override val groMoreBanner = "102166896"
    override val topOnAppId = "YOUR_TOPON_APP_ID"
    override val topOnAppKey = "YOUR_TOPON_APP_KEY"
    /**
     * A JSON object whose content field holds more JSON as an escaped string, so it must be parsed
     * twice. Its nested app_id repeats the groMoreAppId literal, so the two must be edited
     * together.
     */
    override val topOnDefaultSplashConfig =
        "{\"unit_id\":3213360,\"ad_type\":4,\"nw_firm_id\":15,\"adapter_class\":\"com.anythink.network.toutiao.TTATSplashAdapter\",\"content\":\"{\\\"app_id\\\":\\\"YOUR_GROMORE_APP_ID\\\",\\\"button_type\\\":\\\"0\\\",\\\"dl_type\\\":\\\"0\\\",\\\"orientation\\\":\\\"1\\\",\\\"personalized_template\\\":\\\"0\\\",\\\"slot_id\\\":\\\"888352405\\\",\\\"zoomoutad_sw\\\":\\\"1\\\"}\"}"
    override val topOnSplash = "b1er836djjkja5"
    override val topOnRewardVideo = "b1er836djjl31i"
    override val topOnInfoFlow = "b1er836djjl9v1"
    override val topOnInsert = "b1er836djjkt4e"
    override val topOnBanner = "b1er836djjkpl6"
    /**
     * Same id as topOnInsert, but the two are separate literals, so changing one leaves the other
     * unchanged.
     */
    override val topOnRewardHalfInsert = "b1er836djjkt4e"
    override val topOnRewardFullInsert = "b1er836djjkvus"
    override val applogAppID = ""
    override val riskAppID = "YOUR_RISK_APP_ID"
    override val riskLicense = "YOUR_RISK_LICENSE"
}
