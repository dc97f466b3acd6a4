/*
 * Gson stores these names inside the saved account.
 */
package com.sw.basiclib.enums;

/**
 * How the account signed in: through QQ, through WeChat, or as a tourist on this device. The
 * constant names are compared as text by some callers ("QQ", "Wechat").
 */
public enum LoginPlatform {
    QQ,
    Wechat,
    Tourist
}
