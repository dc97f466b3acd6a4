/*
 * getAppName resolves the manifest label through the package manager. The result titles the share
 * link and names the app's own calendar.
 */
package com.pritania.plugs.meta;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Reads the app's data from its manifest.
 */
public class MetaDataPlug {

    /**
     * The application label, shown as the app name in texts.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info.loadLabel(context.getPackageManager()).toString();
    }
}
