// Stand-in for the UMeng social SDK (com.umeng.socialize): a plain third-party sign-in with only
// the members the app calls. Not the vendor's code. No QQ / WeChat app is contacted: the account of
// each platform is the one a test set with setPlatformAccount, otherwise one account per platform
// created on first use and kept on this device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Entry of the sign-in stand-in: {@link #getPlatformInfo} answers on the main thread, as the SDK
 * does when the platform app returns.
 */
public class UMShareAPI {

    /**
     * The action code the SDK reports for a profile request.
     */
    public static final int ACTION_GET_PROFILE = 2;

    private static final String PREFS = "umeng_social_standin";

    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new HashMap<>();
    private static final Map<SHARE_MEDIA, Boolean> cancelled = new HashMap<>();
    private static UMShareAPI instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /**
     * Sets the account the platform reports (keys "uid", "name", "iconurl"); null makes the user
     * cancel the authorization. For tests.
     */
    public static synchronized void setPlatformAccount(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) {
            accounts.remove(platform);
            cancelled.put(platform, true);
        } else {
            accounts.put(platform, new HashMap<>(account));
            cancelled.remove(platform);
        }
    }

    /**
     * Drops what setPlatformAccount set. For tests.
     */
    public static synchronized void resetPlatformAccounts() {
        accounts.clear();
        cancelled.clear();
    }

    /**
     * The activity is not used here; the SDK uses it to open the platform's app, and the answer
     * comes only after that app returns.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        final boolean cancel;
        final Map<String, String> data;
        synchronized (UMShareAPI.class) {
            cancel = Boolean.TRUE.equals(cancelled.get(platform));
            data = cancel ? null : account(platform);
        }
        handler.post(() -> {
            if (cancel) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /**
     * The SDK finishes an authorization here when the platform app returns; the stand-in has
     * already answered, so there is nothing left to do.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private Map<String, String> account(SHARE_MEDIA platform) {
        Map<String, String> set = accounts.get(platform);
        if (set != null) {
            return new HashMap<>(set);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "uid_" + platform.name();
        String uid = prefs.getString(key, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, uid).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("name", platform.name() + "用户" + uid.substring(0, 4));
        // Always empty here, where the SDK reports the URL of the account's avatar.
        data.put("iconurl", "");
        return data;
    }
}
