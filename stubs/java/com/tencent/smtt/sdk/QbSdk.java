// Stand-in for the Tencent X5 browser SDK (com.tencent.smtt.sdk), whose real code downloads its
// browser core from the vendor's servers, which a run here must not do.
package com.tencent.smtt.sdk;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * SDK set-up; the app only initialises it. There is no X5 core to load: pages use the system
 * WebView, so settings and initialisation do nothing.
 */
public class QbSdk {

    public static String getCurrentProcessName(Context context) {
        return Application.getProcessName();
    }

    public static void initTbsSettings(Map<String, Object> map) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }
}
