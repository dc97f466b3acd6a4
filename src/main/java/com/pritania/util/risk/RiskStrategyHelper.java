/*
 * Answers whether a numbered risk strategy is on by checking it against the strategy list in the
 * stored init config.
 */
package com.pritania.util.risk;

import com.sw.basiclib.advertisement.cache.SpInitConfig;

/**
 * Which device-risk checks are on. Strategies: 1 check on login, 2 check on every start, 3 check
 * on the first start of the day, 4 check after each rewarded video, 5 let the user close the
 * emulator prompt instead of contacting customer service. The server switches them on in the same
 * config reply that carries the risk thresholds (config/showNewAd3, kept by SpInitConfig); before
 * that reply, or without the list, all are off.
 */
public class RiskStrategyHelper {

    public static boolean openStrategy(int strategy) {
        // The int is boxed before contains, so a match relies on the list holding equal Integer
        // values.
        return SpInitConfig.getInitConfig().getRiskStrategy().contains(strategy);
    }
}
