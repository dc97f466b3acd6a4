/*
 * Keeps the activity given at construction and starts the KfChat customer-service screen from it,
 * passing the app key, name and user id.
 */
package com.pritania.util;

import androidx.fragment.app.FragmentActivity;

import com.moor.imkf.KfChat;

/**
 * Opens the third-party customer-service chat for a user who has a name and a user id; users
 * without them use the in-app CustomerServiceActivity form instead.
 */
public class CustomerServerHelper {

    private final FragmentActivity mActivity;

    public CustomerServerHelper(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * @param appKey the customer-service account of this app
     * @param name   the user's display name shown to the agent
     * @param userId the user's id, which keys the chat history
     */
    public void startServer(String appKey, String name, String userId) {
        // A screen that is already closing cannot host the chat.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // The three values are passed on unchecked; an empty or null name or id is not caught
        // here.
        KfChat.start(mActivity, appKey, name, userId);
    }
}
