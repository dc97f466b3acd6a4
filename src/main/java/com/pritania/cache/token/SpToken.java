/*
 * Stores and returns the token string in SPUtils under the token key; saveToken overwrites any
 * earlier value.
 */
package com.pritania.cache.token;

import com.sw.basiclib.utils.SPUtils;

/**
 * The login token sent in the "token" header; empty until the first login.
 */
public class SpToken {
    private static final String TOKEN = "token";

    public static void saveToken(String token) {
        SPUtils.put(TOKEN, token);
    }

    public static String getToken() {
        return (String) SPUtils.get(TOKEN, "");
    }
}
