/*
 * Chooses which channel Config the app uses: the mutable app field names the variant and
 * getInstance turns it into the matching Config subclass. @JvmField and @JvmStatic let Java code
 * reach both as plain static members.
 */
package com.pritania.config

import com.pritania.config.channel.AllNationalReceiveWelfareConfig
import com.pritania.config.channel.DailyGetSkinVivoConfig
import com.pritania.config.channel.DailyGetSkinWandoujiaConfig
import com.pritania.config.channel.DreamSkinConfig
import com.pritania.config.channel.HeHeBoxConfig
import com.pritania.config.channel.HolyTreasureBoxConfig
import com.pritania.config.channel.HomeOfPlayingSkinConfig
import com.pritania.config.channel.PiPiPaiDui121Config
import com.pritania.config.channel.SkinDeliveryConfig
import com.pritania.config.channel.SkinExpertConfig
import com.pritania.config.channel.SpendMoneyBecomeRichestMan31Config
import com.pritania.config.channel.SpendMoneyBecomeRichestMan39Config
import com.pritania.config.channel.SpendMoneyBecomeRichestManConfig

object ConfigManager {

    /**
     * Defaults to HolyTreasureBox; reassigning it only affects later getInstance calls, not Config
     * objects already returned.
     */
    @JvmField
    var app = APP.HolyTreasureBox

    @JvmStatic
    fun getInstance(): Config {
        // The when is an expression with no else, so it must cover every APP constant; adding one
        // without a branch fails to compile. Each call builds a new object, e.g. two calls with
        // app = DreamSkin give two distinct DreamSkinConfig instances.
        return when (app) {
            APP.SpendMoneyBecomeRichestMan31 -> SpendMoneyBecomeRichestMan31Config()
            APP.SpendMoneyBecomeRichestMan39 -> SpendMoneyBecomeRichestMan39Config()
            APP.DailyGetSkinVivo -> DailyGetSkinVivoConfig()
            APP.DreamSkin -> DreamSkinConfig()
            APP.HolyTreasureBox -> HolyTreasureBoxConfig()
            APP.AllNationalReceiveWelfare -> AllNationalReceiveWelfareConfig()
            APP.HeHeBox -> HeHeBoxConfig()
            APP.SkinExpert -> SkinExpertConfig()
            APP.DailyGetSkinWandoujia -> DailyGetSkinWandoujiaConfig()
            APP.HomeOfPlayingSkin -> HomeOfPlayingSkinConfig()
            APP.SpendMoneyBecomeRichestMan -> SpendMoneyBecomeRichestManConfig()
            APP.SkinDelivery -> SkinDeliveryConfig()
            APP.PiPiPaiDui121 -> PiPiPaiDui121Config()
        }
    }
}
