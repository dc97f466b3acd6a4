/*
 * Stand-in for the Tencent X5 browser SDK (com.tencent.smtt.sdk.QbSdk). The real SDK downloads its
 * browser core from the vendor's servers, which a run here must not do; the app only initialises it.
 */
package com.tencent.smtt.sdk;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();

    public static String getCurrentProcessName(Context context) {
        return Application.getProcessName();
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    /** There is no X5 core to load: pages use the system WebView. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }
}
