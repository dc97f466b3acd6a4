// Stand-in for the UMeng common SDK (com.umeng.commonsdk), which is not served here: the set-up
// calls the share plug makes. Not the vendor's code; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * SDK set-up: preInit before the user agreed to the terms, init after.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
