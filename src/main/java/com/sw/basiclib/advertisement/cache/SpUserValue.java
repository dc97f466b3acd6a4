/*
 * Kept under one SPUtils key; TopOnWaterfallFlowGroupHelper writes it and reads it.
 */
package com.sw.basiclib.advertisement.cache;

import com.sw.basiclib.utils.SPUtils;

/**
 * The user's current ad value group (the waterfall group the reward videos are requested with),
 * empty until a group has been chosen.
 */
public class SpUserValue {

    private static final String USER_VALUE = "USER_VALUE";

    public static String getUserValue() {
        // Empty until a group is saved; an empty value matches no group, so
        // checkNextWaterfallFlowGroup then picks the first group.
        return (String) SPUtils.get(USER_VALUE, "");
    }

    public static void saveUserValue(String userValue) {
        SPUtils.put(USER_VALUE, userValue);
    }
}
