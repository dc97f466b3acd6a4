/*
 * Tracks two daily prompts by saving today's date string and comparing against it, and keeps one
 * permanent flag for the system location request. A prompt counts as due whenever the stored day
 * differs from today, including when nothing is stored.
 */
package com.pritania.cache.permission;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

/**
 * When the permission prompts were last shown. The start-up and location prompts are shown at
 * most once a day (the day of the last prompt is stored as yyyyMMdd).
 */
public class SpPermission {
    private static final String SHOW_PERMISSION_DAY = "show_permission_day";
    private static final String SHOW_LOCATION_PERMISSION_DAY = "show_location_permission_day";
    private static final String SHOW_ORIGIN_LOCATION_PERMISSION = "show_origin_location_permission";

    private static String today() {
        return DateUtil.format("yyyyMMdd", new Date());
    }

    public static boolean isShowPermission() {
        // equals compares the stored value with today's string, so the empty default never
        // matches, and a day saved yesterday makes this true again.
        return !today().equals(SPUtils.get(SHOW_PERMISSION_DAY, ""));
    }

    public static void saveShowPermissionTime() {
        SPUtils.put(SHOW_PERMISSION_DAY, today());
    }

    public static boolean isShowLocationPermission() {
        return !today().equals(SPUtils.get(SHOW_LOCATION_PERMISSION_DAY, ""));
    }

    public static void saveShowLocationPermissionTime() {
        SPUtils.put(SHOW_LOCATION_PERMISSION_DAY, today());
    }

    /**
     * Whether the system location prompt has been requested before (then a denial may be final).
     */
    public static boolean isShowOriginLocationPermission() {
        return (boolean) SPUtils.get(SHOW_ORIGIN_LOCATION_PERMISSION, false);
    }

    public static void saveIsShowOriginLocationPermission() {
        // Only ever stores true; this class offers no way to reset the flag.
        SPUtils.put(SHOW_ORIGIN_LOCATION_PERMISSION, true);
    }
}
