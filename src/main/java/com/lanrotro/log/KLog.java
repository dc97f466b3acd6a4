/*
 * Keeps two static settings, the on/off flag and the default tag, that init writes and every later
 * call reads. d always logs under the default tag, while e can be given its own. Messages pass
 * through String.valueOf, so a null message is logged as the text null and does not fail.
 */
package com.lanrotro.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * App log. Nothing is logged until init turns it on (MyApplication turns it off for this build);
 * messages go to logcat under the tag given to init unless a call names its own tag.
 */
public class KLog {

    private static boolean sShowLog = false;
    private static String sTag = "KLog";

    public static void init(boolean isShowLog, String tag) {
        sShowLog = isShowLog;
        // An empty or null tag keeps the current one, so init(true, null) logs under the default
        // tag.
        if (!TextUtils.isEmpty(tag)) {
            sTag = tag;
        }
    }

    public static void d(String msg) {
        if (sShowLog) {
            Log.d(sTag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(sTag, msg);
    }

    public static void e(String tag, String msg) {
        if (sShowLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
