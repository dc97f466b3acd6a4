// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served here: the platform
// keys the share plug sets. Not the vendor's code.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * App id and key of each share platform, as set at start-up.
 */
public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String[]> KEYS = new HashMap<>();

    private PlatformConfig() {
    }

    public static synchronized void setWeixin(String appId, String appSecret) {
        KEYS.put(SHARE_MEDIA.WEIXIN, new String[]{appId, appSecret});
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        KEYS.put(SHARE_MEDIA.QQ, new String[]{appId, appKey});
    }
}
