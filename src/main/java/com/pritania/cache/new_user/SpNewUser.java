/*
 * Holds one boolean preference under new_user_welfare that saveNewUserWelfare overwrites and
 * isNewUserWelfare reads. It reads true when nothing is stored.
 */
package com.pritania.cache.new_user;

import com.sw.basiclib.utils.SPUtils;

/**
 * Whether the new-user welfare is still open. A fresh install counts as open, so the home screen
 * asks the server for its status; the screens store the answer here.
 */
public class SpNewUser {
    private static final String NEW_USER_WELFARE = "new_user_welfare";

    public static void saveNewUserWelfare(boolean isNewUserWelfare) {
        SPUtils.put(NEW_USER_WELFARE, isNewUserWelfare);
    }

    public static boolean isNewUserWelfare() {
        return (boolean) SPUtils.get(NEW_USER_WELFARE, true);
    }
}
