/*
 * Compares the channel from ChannelHelper against a fixed set of names, ignoring case.
 */
package com.sw.basiclib.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells whether this install comes from an app store, judged by its channel. App-store builds keep
 * the server's ad switch and skip the permission prompts; every other channel (including the
 * default "official") is not an app store.
 */
public class AppStoreHelper {

    /**
     * Entries must be lowercase, because the channel is lowercased before the lookup.
     */
    private static final Set<String> APP_STORE_CHANNELS = new HashSet<>(Arrays.asList(
            "huawei", "honor", "xiaomi", "oppo", "vivo", "meizu", "yyb", "baidu", "360",
            "wandoujia", "samsung", "lenovo"));

    public static boolean isAppStore(Context context) {
        String channel = ChannelHelper.getChannel(context);
        // A "Huawei" channel becomes "huawei" and matches. Locale.ROOT makes the lowercasing
        // independent of the device language. With ChannelHelper's default, the channel "official"
        // never matches.
        return channel != null && APP_STORE_CHANNELS.contains(channel.toLowerCase(Locale.ROOT));
    }
}
