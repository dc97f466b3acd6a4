/*
 * Maps a login platform to the numeric account type the risk service expects.
 */
package com.pritania.util;

import com.sw.basiclib.enums.LoginPlatform;

/**
 * Login platform codes.
 */
public class PlatformUtil {

    /**
     * The account type the risk service is given: 1 WeChat, 2 QQ, 3 tourist (the same codes as the
     * "type" of app/appLogin).
     */
    public static int getRiskType(LoginPlatform platform) {
        if (platform == LoginPlatform.Wechat) {
            return 1;
        } else if (platform == LoginPlatform.QQ) {
            return 2;
        }
        // Every other platform, and null, falls through to 3.
        return 3;
    }
}
