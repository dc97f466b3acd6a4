/*
 * Chooses the AdConfig for the running build. The mutable app field names the active APP value,
 * and getInstance maps that value to the config subclass holding that app's ad unit ids. Set app
 * before calling getInstance, because the choice is made on every call, and objects already
 * returned keep the ids of the app they were built for.
 */
package com.pritania.advertisement.config

import com.pritania.advertisement.config.channel.AllNationalReceiveWelfareAdConfig
import com.pritania.advertisement.config.channel.DailyGetSkinVivoAdConfig
import com.pritania.advertisement.config.channel.DailyGetSkinWandoujiaAdConfig
import com.pritania.advertisement.config.channel.DreamSkinAdConfig
import com.pritania.advertisement.config.channel.HeHeBoxAdConfig
import com.pritania.advertisement.config.channel.HolyTreasureBoxAdConfig
import com.pritania.advertisement.config.channel.HomeOfPlayingSkinAdConfig
import com.pritania.advertisement.config.channel.PiPiPaiDui121AdConfig
import com.pritania.advertisement.config.channel.SkinDeliveryAdConfig
import com.pritania.advertisement.config.channel.SkinExpertAdConfig
import com.pritania.advertisement.config.channel.SpendMoneyBecomeRichestMan31AdConfig
import com.pritania.advertisement.config.channel.SpendMoneyBecomeRichestMan39AdConfig
import com.pritania.advertisement.config.channel.SpendMoneyBecomeRichestManAdConfig
import com.pritania.config.APP
import com.sw.basiclib.advertisement.config.AdConfig

object AdConfigManager {

    @JvmField
    var app = APP.HolyTreasureBox

    @JvmStatic
    fun getInstance(): AdConfig = when (app) {
        APP.SpendMoneyBecomeRichestMan31 -> SpendMoneyBecomeRichestMan31AdConfig()
        APP.SpendMoneyBecomeRichestMan39 -> SpendMoneyBecomeRichestMan39AdConfig()
        APP.DailyGetSkinVivo -> DailyGetSkinVivoAdConfig()
        APP.DreamSkin -> DreamSkinAdConfig()
        APP.HolyTreasureBox -> HolyTreasureBoxAdConfig()
        APP.AllNationalReceiveWelfare -> AllNationalReceiveWelfareAdConfig()
        APP.HeHeBox -> HeHeBoxAdConfig()
        APP.SkinExpert -> SkinExpertAdConfig()
        APP.DailyGetSkinWandoujia -> DailyGetSkinWandoujiaAdConfig()
        APP.HomeOfPlayingSkin -> HomeOfPlayingSkinAdConfig()
        APP.SpendMoneyBecomeRichestMan -> SpendMoneyBecomeRichestManAdConfig()
        APP.SkinDelivery -> SkinDeliveryAdConfig()
        APP.PiPiPaiDui121 -> PiPiPaiDui121AdConfig()
    }
}
