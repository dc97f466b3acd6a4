/*
 * Answers layout-style questions from the global ConfigManager.app value and, in one check, from
 * AdConfig.OPEN_AD. Each method is a static read with no side effects, so the result follows
 * whatever values are current at call time.
 */
package com.pritania.util;

import com.pritania.config.APP;
import com.pritania.config.ConfigManager;
import com.sw.basiclib.advertisement.config.AdConfig;

public class ConfigStyleHelper {

    /**
     * True when the current app is one of the twelve listed APP values; any other value gives
     * false.
     */
    public static boolean useVerticalStyle() {
        return  ConfigManager.app == APP.HolyTreasureBox ||
                ConfigManager.app == APP.DreamSkin ||
                ConfigManager.app == APP.AllNationalReceiveWelfare ||
                ConfigManager.app == APP.SkinExpert||
                ConfigManager.app == APP.HeHeBox||
                ConfigManager.app == APP.DailyGetSkinVivo||
                ConfigManager.app == APP.DailyGetSkinWandoujia||
                ConfigManager.app == APP.HomeOfPlayingSkin||
                ConfigManager.app == APP.SpendMoneyBecomeRichestMan||
                ConfigManager.app == APP.SkinDelivery||
                ConfigManager.app == APP.PiPiPaiDui121 ||
                ConfigManager.app == APP.SpendMoneyBecomeRichestMan39;
    }

    /**
     * Needs SpendMoneyBecomeRichestMan39 with ads switched off, so whenever this is true
     * useVerticalStyle is true as well.
     */
    public static boolean useVerticalAndSpendMoneyStyle() {
        return ConfigManager.app == APP.SpendMoneyBecomeRichestMan39 && !AdConfig.OPEN_AD;
    }

    /**
     * Returns false whatever the configuration.
     */
    public static boolean useVerticalAndTurkeyStyle() {
        return false;
    }

    /**
     * Also a constant false, so no configured app takes this style.
     */
    public static boolean useSelectSkinStyle() {
        return false;
    }


}
