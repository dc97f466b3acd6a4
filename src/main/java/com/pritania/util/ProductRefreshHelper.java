/*
 * Signals a coin change by posting two events through EventBusHelper, so that subscribed screens
 * can reload their product lists.
 */
package com.pritania.util;

import com.pritania.event.CoinChangeEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.WelfareStatusEvent;

/**
 * Refreshes the product lists after the user's coin total changed, since a product's exchange
 * state depends on the coins held.
 */
public class ProductRefreshHelper {

    /**
     * @param gained true when coins were added, false when they were spent or replaced; the lists
     *               are refreshed the same way in both cases
     */
    public static void refresh(boolean gained) {
        // Both events are posted on every call, the coin event before the welfare status event.
        EventBusHelper.post(new CoinChangeEvent());
        EventBusHelper.post(new WelfareStatusEvent());
    }
}
