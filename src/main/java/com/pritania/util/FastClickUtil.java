/*
 * Filters repeated taps with one shared timestamp and view id, so every click handler in the app
 * feeds the same window.
 */
package com.pritania.util;

import android.os.SystemClock;

/**
 * Double-tap guard for click handlers: a tap on the same view id within 500 ms of the last accepted
 * one counts as a fast click and should be ignored. A tap on another id always passes.
 */
public class FastClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    /**
     * Starting at minus the delay lets the very first tap pass, even with id 0 and an elapsed time
     * near zero.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;
    private static int lastViewId;

    /**
     * Only an accepted tap restarts the 500 ms window, so repeated fast taps do not extend it.
     */
    public static boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // Example: a tap is accepted at 1000 ms. The same id at 1400 is rejected (400 < 500), and
        // at 1600 it passes, because the window still counts from 1000.
        if (viewId == lastViewId && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        lastViewId = viewId;
        return false;
    }
}
