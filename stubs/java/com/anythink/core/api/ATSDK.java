// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: SDK setup.
package com.anythink.core.api;

import android.content.Context;

/**
 * SDK setup. There is no ad network behind the stand-in, so there is nothing to set up.
 */
public class ATSDK {

    private ATSDK() {
    }

    /**
     * Does nothing here, unlike the real SDK's init.
     */
    public static void init(Context context, String appId, String appKey) {
    }
}
