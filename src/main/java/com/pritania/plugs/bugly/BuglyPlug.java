/*
 * Lazy singleton that starts the crash reporter when init is called, passing the configured Bugly
 * id and the debug flag from AdConfig.
 */
package com.pritania.plugs.bugly;

import android.content.Context;

import com.pritania.config.ConfigManager;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts crash reporting with the channel's Bugly id.
 */
public class BuglyPlug {

    private static volatile BuglyPlug _instance;

    public static BuglyPlug getInstance() {
        // The second null check inside the class lock stops two threads that both saw null from
        // creating two instances; volatile makes the finished object visible to other threads.
        if (_instance == null) {
            synchronized (BuglyPlug.class) {
                if (_instance == null) {
                    _instance = new BuglyPlug();
                }
            }
        }
        return _instance;
    }

    public void init(Context context) {
        CrashReport.initCrashReport(context, ConfigManager.getInstance().getBUGLY_ID(), AdConfig.IS_DEBUG);
    }
}
