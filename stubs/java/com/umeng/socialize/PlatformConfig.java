// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served here: the platform
// keys the share plug sets. Not the vendor's code.
package com.umeng.socialize;

/**
 * App id and key of each share platform, as set at start-up. The stand-in contacts no platform,
 * so it does not keep them.
 */
public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
