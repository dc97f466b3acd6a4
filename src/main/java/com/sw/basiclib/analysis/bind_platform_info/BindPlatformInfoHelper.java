/*
 * Holds no state; each call writes one log line.
 */
package com.sw.basiclib.analysis.bind_platform_info;

import android.content.Context;

import com.lanrotro.log.KLog;

/**
 * Binds the device's ad-platform info to the logged-in account for reporting. This build sends
 * nothing out; the binding is only written to the local log.
 */
public class BindPlatformInfoHelper {

    public static void bindInfo(Context context, String token) {
        // Only the token is logged; the context is not used.
        KLog.d("BindPlatformInfo token=" + token);
    }
}
