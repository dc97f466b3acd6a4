// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served here: the share and
// sign-in platforms.
package com.umeng.socialize.bean;

/**
 * Platforms a share or third-party sign-in goes to.
 */
public enum SHARE_MEDIA {
    /**
     * Four platforms only; the SDK's enum has many more, such as SINA.
     */
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
