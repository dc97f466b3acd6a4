/*
 * getOaid returns an empty string whatever context is passed, and never reads the context.
 */
package com.lanrotro.umeng;

import android.content.Context;

/**
 * OAID (the device's anonymous advertising id) for the analytics reports. No OAID provider is part
 * of this build, so there is none to read and the id stays empty.
 */
public class OaidHelper {

    public static String getOaid(Context context) {
        return "";
    }
}
