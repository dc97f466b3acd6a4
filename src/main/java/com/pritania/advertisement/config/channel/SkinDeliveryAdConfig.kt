/*
 * Supplies the TopOn ad settings for the SkinDelivery build by overriding AdConfig's string
 * properties with fixed literals.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class SkinDeliveryAdConfig : AdConfig() {
    /**
     * A JSON object whose content field is itself a JSON string, hence the doubled escaping; it
     * must stay valid after both levels are unescaped.
     */
    override val topOnDefaultSplashConfig: String = "{\"unit_id\":3236144,\"ad_type\":4,\"nw_firm_id\":15,\"adapter_class\":\"com.anythink.network.toutiao.TTATSplashAdapter\",\"content\":\"{\\\"app_id\\\":\\\"YOUR_CSJ_APP_ID\\\",\\\"button_type\\\":\\\"0\\\",\\\"dl_type\\\":\\\"0\\\",\\\"orientation\\\":\\\"1\\\",\\\"personalized_template\\\":\\\"0\\\",\\\"slot_id\\\":\\\"888360713\\\",\\\"zoomoutad_sw\\\":\\\"2\\\"}\"}"
    override val topOnAppId: String = "YOUR_TOPON_APP_ID"
    override val topOnAppKey: String = "YOUR_TOPON_APP_KEY"
    override val topOnSplash: String = "b1ern5ebdh3nf7"
    override val topOnRewardVideo: String = "b1ern5ebdh3qoa"
    override val topOnInfoFlow: String = "b1ern5ebdh45t5"
    override val topOnInsert: String = "b1ern5ebdh3g4q"
    override val topOnBanner: String = "b1ern5ebdh49qr"
    /**
     * Shares its unit id with topOnInsert, so the half-screen rewarded and plain insert placements
     * request the same unit.
     */
    override val topOnRewardHalfInsert: String = "b1ern5ebdh3g4q"
    override val topOnRewardFullInsert: String = "b1ern5ebdh4ea9"
    override val applogAppID: String = ""
    override val riskAppID: String = "YOUR_RISK_APP_ID"
    override val riskLicense: String = "YOUR_RISK_LICENSE"
}
