/*
 * init reads the manifest meta-data once into static fields. Until it runs, the getters return the
 * defaults. All getters ignore their Context argument.
 */
package com.sw.basiclib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Install channel of this build, read from the application meta-data "CHANNEL" and the optional
 * sub-channel "SUB_CHANNEL" in the manifest. A build without the entry is the "official" channel
 * with no sub-channel. The values are read once and kept, since they cannot change while the app
 * runs.
 */
public class ChannelHelper {

    private static final String KEY_CHANNEL = "CHANNEL";
    private static final String KEY_SUB_CHANNEL = "SUB_CHANNEL";
    private static final String DEFAULT_CHANNEL = "official";

    /**
     * Both fields are null until init; the getters turn null into the defaults.
     */
    private static String sChannel;
    private static String sSubChannel;

    public static void init(Context context) {
        Bundle metaData = readMetaData(context);
        // Android parses a purely numeric meta-data value such as 360 as an Integer, so converting
        // it to text keeps channel "360" readable as a String.
        String channel = metaData == null ? null : valueOf(metaData.get(KEY_CHANNEL));
        // An absent or empty CHANNEL becomes "official".
        sChannel = TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
        String subChannel = metaData == null ? null : valueOf(metaData.get(KEY_SUB_CHANNEL));
        // A missing sub-channel becomes "", but an empty one stays empty; both read as having no
        // sub-channel.
        sSubChannel = subChannel == null ? "" : subChannel;
    }

    /**
     * The context is ignored; this returns whatever init stored.
     */
    public static String getChannel(Context context) {
        return getChannel();
    }

    /**
     * The channel read by init; before init it is the default channel.
     */
    public static String getChannel() {
        return sChannel == null ? DEFAULT_CHANNEL : sChannel;
    }

    /**
     * Empty when the build has no sub-channel, which callers use to leave childChannel out.
     */
    public static String getSubChannel(Context context) {
        return sSubChannel == null ? "" : sSubChannel;
    }

    private static Bundle readMetaData(Context context) {
        try {
            // Any lookup failure, such as the package not being found, falls back to null, and
            // init then uses the defaults.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null stays null, so init can tell a missing key from one that is present.
     */
    private static String valueOf(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
