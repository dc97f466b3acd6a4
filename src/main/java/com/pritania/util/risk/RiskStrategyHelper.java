package com.pritania.util.risk;

import android.text.TextUtils;

import com.pritania.advertisement.config.AdConfigManager;

/**
 * Which device-risk checks are on. Strategies: 1 check on login, 2 check on every start, 3 check
 * on the first start of the day, 4 check after each rewarded video, 5 let the user close the
 * emulator prompt instead of contacting customer service. Checks 1 and 4 are on for the channels
 * that have a risk service (a risk app id in their ad config); the others are off.
 */
public class RiskStrategyHelper {

    public static boolean openStrategy(int strategy) {
        if (TextUtils.isEmpty(AdConfigManager.getInstance().getRiskAppID())) {
            return false;
        }
        return strategy == 1 || strategy == 4;
    }
}
