/*
 * Thin wrappers over Context and PackageManager. getVersionCode reads the int versionCode field
 * and returns 0 for a missing package instead of throwing.
 */
package com.pritania.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package name and version of the installed app.
 */
public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The versionCode of the installed package, or 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
