/*
 * Guards register and unregister with isRegistered, so registering one subscriber twice does not
 * throw, and unregistering an unknown subscriber does nothing.
 */
package com.pritania.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default greenrobot EventBus: register/unregister a subscriber once and
 * post events to it.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Delivers to subscribers on the default bus, whether they registered through this helper or
     * directly.
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
