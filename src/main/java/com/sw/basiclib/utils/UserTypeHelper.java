/*
 * Derives the label from one SpRetained check and keeps no state of its own.
 */
package com.sw.basiclib.utils;

import com.sw.basiclib.advertisement.cache.SpRetained;

/**
 * The user type sent with ad reward reports: "new" on the day of registration, "old" after it.
 */
public class UserTypeHelper {

    public static String getUserType() {
        return SpRetained.isRegisterFirstDay() ? "new" : "old";
    }
}
