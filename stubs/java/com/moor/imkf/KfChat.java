// Stand-in for the chat-start entry of the 7moor customer-service SDK (com.moor.imkf), which is
// not served here. Plain stand-in: it opens no chat window and talks to no service; it only keeps
// the user id of the last start request so the caller's path can run and be observed.
package com.moor.imkf;

import android.app.Activity;

/**
 * Starts a customer-service chat for one user of the given app key.
 */
public final class KfChat {

    private static String lastUserId;

    private KfChat() {
    }

    public static void start(Activity activity, String appKey, String name, String userId) {
        lastUserId = userId;
    }

    public static String getLastUserId() {
        return lastUserId;
    }
}
