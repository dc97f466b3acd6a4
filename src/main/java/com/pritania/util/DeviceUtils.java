/*
 * getDeviceId prefers the system ANDROID_ID. Only when there is none does it fall back to an id
 * saved in the private device_info preferences, creating that id the first time it is needed.
 */
package com.pritania.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id: the tourist account's id and the statistics id.
 */
public class DeviceUtils {

    private static final String PREFS = "device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * ANDROID_ID; when the system has none, a random id made once and kept on this device.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String deviceId = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            // A random UUID with the dashes removed, giving 32 hex characters. apply() writes in
            // the background, and the value is kept until the app's data is cleared.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
