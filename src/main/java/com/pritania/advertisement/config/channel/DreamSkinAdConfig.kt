/*
 * Holds the groMore and topOn ad unit ids for the DreamSkin app, plus applogAppID. AdConfigManager
 * returns this config when app is DreamSkin. The risk values are not overridden and come from
 * AdConfig.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class DreamSkinAdConfig : AdConfig() {

    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreDefaultCsjSplash = "887678919"
    override val groMoreSplash = "887678845"
    override val groMoreRewardVideo = "947725159"
    override val groMoreInfoFlow = "947725161"
    override val groMoreNewInsert = "102079344"
    override val groMoreBanner = "947725160"
    override val topOnAppId = "YOUR_TOPON_APP_ID"
    override val topOnAppKey = "YOUR_TOPON_APP_KEY"
    /**
     * JSON nested three deep: the content string holds an object whose slot_info string holds
     * another object. In the source, quotes at those levels take one, three and seven backslashes.
     * The inner app_id must match groMoreAppId.
     */
    override val topOnDefaultSplashConfig =
        "{\"unit_id\":2523880,\"ad_type\":-1,\"nw_firm_id\":46,\"adapter_class\":\"com.anythink.network.mobrain.MobrainATSplashAdapter\",\"content\":\"{\\\"slot_id\\\":\\\"102234787\\\",\\\"slot_info\\\":\\\"{\\\\\\\"common\\\\\\\":{\\\\\\\"btn_type\\\\\\\":\\\\\\\"0\\\\\\\",\\\\\\\"zoomoutad_sw\\\\\\\":\\\\\\\"\\\\\\\",\\\\\\\"dl_type\\\\\\\":\\\\\\\"0\\\\\\\"}}\\\",\\\"app_id\\\":\\\"YOUR_GROMORE_APP_ID\\\"}\"}"
    override val topOnSplash = "b63a15de763002"
    override val topOnRewardVideo = "b63a14b7defee7"
    override val topOnInfoFlow = "b63a14b95d9bc5"
    override val topOnInsert = "b63a14bc0e9986"
    override val topOnBanner = "b63a14b9fef6a1"
    /**
     * Same id as topOnInsert, kept as a separate literal, so the two must be changed together.
     */
    override val topOnRewardHalfInsert = "b63a14bc0e9986"
    override val topOnRewardFullInsert = "b63a14bdda2445"
    override val applogAppID = ""
}
