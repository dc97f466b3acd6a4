/*
 * The whole UserInfoEntity is stored as Gson JSON under one key and parsed again on each read.
 * checkLogin builds on getUserInfo.
 */
package com.sw.basiclib.cache.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sw.basiclib.utils.SPUtils;

/**
 * The signed-in account, kept as JSON in SharedPreferences. A user counts as logged in once an
 * account with a uid has been saved; before that getUserInfo gives an account with empty fields.
 */
public class SpUser {

    private static final String USER_INFO = "USER_INFO";

    public static void saveUserInfo(UserInfoEntity userInfo) {
        SPUtils.put(USER_INFO, new Gson().toJson(userInfo));
    }

    public static UserInfoEntity getUserInfo() {
        // The empty default means no account has been saved.
        String json = (String) SPUtils.get(USER_INFO, "");
        if (!TextUtils.isEmpty(json)) {
            UserInfoEntity entity = new Gson().fromJson(json, UserInfoEntity.class);
            if (entity != null) {
                return entity;
            }
        }
        // Returns a new empty account, so callers never get null.
        return new UserInfoEntity();
    }

    public static boolean checkLogin() {
        // A saved account whose uid is null or empty still counts as logged out.
        return !TextUtils.isEmpty(getUserInfo().getUid());
    }
}
