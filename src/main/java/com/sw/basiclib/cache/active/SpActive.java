/*
 * One int in SPUtils, overwritten on each save.
 */
package com.sw.basiclib.cache.active;

import com.sw.basiclib.utils.SPUtils;

/**
 * The user's accumulated activity points as last reported by the server; 0 before the first login.
 */
public class SpActive {

    private static final String ACTIVE = "ACTIVE";

    public static void saveActive(int active) {
        SPUtils.put(ACTIVE, active);
    }

    public static int getActive() {
        // Defaults to 0 until a value is saved.
        return (int) SPUtils.get(ACTIVE, 0);
    }
}
