/*
 * Value object whose four fields are set once in the constructor and only read afterwards. For QQ
 * and WeChat, UmThreePlatformAuthManager fills id, name and iconUrl from the uid, name and iconurl
 * entries of the platform reply. Any of these is null when the reply map lacks that key.
 */
package com.pritania.plugs.login;

import com.sw.basiclib.enums.LoginPlatform;

/**
 * The identity a login uses: third-party (or device) id, name, avatar and platform.
 */
public class ThreePlatformUserInfoEntity {
    private String id;
    private String name;
    private String iconUrl;
    private LoginPlatform loginPlatform;

    public ThreePlatformUserInfoEntity(String id, String name, String iconUrl, LoginPlatform loginPlatform) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.loginPlatform = loginPlatform;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public LoginPlatform getLoginPlatform() {
        return loginPlatform;
    }
}
