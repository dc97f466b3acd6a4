// Stand-in for the Bugly crash SDK (com.tencent.bugly), which is served only with native libraries
// that cannot load here.
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Crash reporting. The stand-in sends nothing anywhere; caught exceptions are printed to the log
 * output.
 */
public class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void postCatchedException(Throwable thr) {
        if (thr != null) {
            System.err.println("CrashReport caught: " + thr);
        }
    }
}
