/*
 * A plain holder read back by SpUser through Gson's field mapping; renaming a field loses that
 * value in JSON saved earlier. No setters are present; values come only through the full
 * constructor or from Gson.
 */
package com.sw.basiclib.cache.user;

import com.sw.basiclib.enums.LoginPlatform;

/**
 * The signed-in account as saved by SpUser: the ids and name from app/appLogin, plus the avatar
 * and platform of the login that produced it. Stored as JSON, so the field names are the keys.
 */
public class UserInfoEntity {
    private String userId;
    private String uid;
    private String regTime;
    private String name;
    private String telephone;
    private String iconUrl;
    /**
     * Gson writes the enum by its constant name, so renaming a LoginPlatform constant breaks
     * reading accounts saved under the old name.
     */
    private LoginPlatform loginPlatform;

    /**
     * An account with every field empty, read when nothing is saved yet.
     */
    public UserInfoEntity() {
    }

    /**
     * Every argument is stored as given; nulls are kept and later read as missing values.
     */
    public UserInfoEntity(String userId, String uid, String regTime, String name, String telephone,
                          String iconUrl, LoginPlatform loginPlatform) {
        this.userId = userId;
        this.uid = uid;
        this.regTime = regTime;
        this.name = name;
        this.telephone = telephone;
        this.iconUrl = iconUrl;
        this.loginPlatform = loginPlatform;
    }

    public String getUserId() {
        return userId;
    }

    public String getUid() {
        return uid;
    }

    public String getRegTime() {
        return regTime;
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
