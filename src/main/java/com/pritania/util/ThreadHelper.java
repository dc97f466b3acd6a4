/*
 * Posts work to the main thread through a Handler on the main looper.
 */
package com.pritania.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work from background threads (image loads) back to the main thread.
 */
public class ThreadHelper {

    /**
     * Posts the runnable to the main looper; it runs after the work already queued there.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Even when called on the main thread, the runnable is queued rather than run immediately.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
