/*
 * Three outcomes of a platform login: the profile, a failure, or the user's cancel.
 */
package com.pritania.plugs.login;

/**
 * Result of a QQ / WeChat authorization started by {@link UmThreePlatformAuthManager#login}.
 */
public interface ThreePlatformAuthListener {

    void onAuthComplete(ThreePlatformUserInfoEntity entity);

    void onAuthError();

    void onAuthCancel();
}
