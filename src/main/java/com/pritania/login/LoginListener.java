/*
 * A single callback with no arguments; no login data is passed on.
 */
package com.pritania.login;

/**
 * Called by LoginActivity after a login started through {@link LoginActivity#start} succeeds, so
 * the caller can finish the action that needed a logged-in user.
 */
public interface LoginListener {

    void onLogin();
}
