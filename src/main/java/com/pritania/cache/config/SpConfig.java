/*
 * Gives the welfare screens one static accessor that returns Config.NEED_ACTIVE as it is, so the
 * result is whatever that field holds at the time of the call.
 */
package com.pritania.cache.config;

import com.pritania.config.Config;

/**
 * Server-side settings read by the welfare screens.
 */
public class SpConfig {

    /**
     * Activity a user needs before rare welfare can be exchanged: the common-config value that
     * MainViewModel keeps in Config.NEED_ACTIVE (100 until the server answers).
     */
    public static int getNeedActive() {
        return Config.NEED_ACTIVE;
    }
}
