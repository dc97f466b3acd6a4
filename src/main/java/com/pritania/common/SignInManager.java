/*
 * Records daily sign-in state and per-user daily counters in SPUtils storage. Every key includes
 * today's yyyyMMdd date, so each value reads as its default again on a new calendar day. The
 * sign-in flag is keyed by date only, so it is shared by every account on the device. The video
 * counters and the 6-day and 7-day status values also include the logged-in user's uid; when no
 * user is logged in, their getters return 0 and their setters return without writing. One lazily
 * created instance is shared by all callers.
 */
package com.pritania.common;

import android.app.Activity;

import com.pritania.util.DateUtil;
import com.pritania.util.StringUtil;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SignInManager {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile SignInManager _instance;

    private SignInManager() {
    }

    public static SignInManager getInstance() {
        if (_instance == null) {
            synchronized (SignInManager.class) {
                if (_instance == null) {
                    _instance = new SignInManager();
                }
            }
        }
        return _instance;
    }

    public boolean isSignIn(Activity activity) {
        String time = DateUtil.format("yyyyMMdd", new Date());
        return (boolean) SPUtils.get(activity, "signIn" + time, false);
    }

    /**
     * Returns true only for the call that flips today's flag from false to true; every later call
     * on the same day returns false and writes nothing.
     */
    public boolean signIn(Activity activity) {
        String time = DateUtil.format("yyyyMMdd", new Date());
        String key = "signIn" + time;
        boolean signIn = (boolean) SPUtils.get(activity, key, false);
        if (signIn) {
            return false;
        } else {
            SPUtils.put(activity, key, true);
            return true;
        }
    }

    public int getSignInVideosTimes() {
        if (!SpUser.checkLogin()) {
            return 0;
        }
        // The key is built from the prefix, the user's uid and the date, so counts are separate
        // per account and per day. This overload of SPUtils takes no context, unlike isSignIn and
        // signIn.
        return (int) SPUtils.get(StringUtil.append("videos_sign_in_times",
                SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 0);
    }

    public void addSignInVideosTimes() {
        if (!SpUser.checkLogin()) {
            return;
        }
        String key = StringUtil.append("videos_sign_in_times",
                SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        // Read, increment and write are separate calls, so concurrent callers can lose an
        // increment.
        int currentTime = (int) SPUtils.get(key, 0);
        int times = currentTime + 1;
        SPUtils.put(key, times);
    }

    public int getSupSignInVideosTimes() {
        if (!SpUser.checkLogin()) {
            return 0;
        }
        return (int) SPUtils.get(StringUtil.append("videos_sup_sign_in_times",
                SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 0);
    }

    public void addSupSignInVideosTimes() {
        if (!SpUser.checkLogin()) {
            return;
        }
        // Same scheme as addSignInVideosTimes but under its own prefix, so the two counters never
        // share a value.
        String key = StringUtil.append("videos_sup_sign_in_times",
                SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        int currentTime = (int) SPUtils.get(key, 0);
        int times = currentTime + 1;
        SPUtils.put(key, times);
    }

    public int getStatusReceive7Days() {
        if (!SpUser.checkLogin()) {
            return 0;
        }
        String key = StringUtil.append("get_status_receive_7days",
                SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        // Returns 0 when nothing was stored today for this user, which is the same value as logged
        // out.
        return (int) SPUtils.get(key, 0);
    }

    public void setStatusReceive7Days(int value) {
        if (!SpUser.checkLogin()) {
            return;
        }
        String key = StringUtil.append("get_status_receive_7days",
                SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        // Overwrites today's value for this user; no check is made on the range of value.
        SPUtils.put(key, value);
    }

    public int getStatusReceive6Days() {
        if (!SpUser.checkLogin()) {
            return 0;
        }
        String key = StringUtil.append("get_status_receive_6days",
                SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        return (int) SPUtils.get(key, 0);
    }

    public void setStatusReceive6Days(int value) {
        if (!SpUser.checkLogin()) {
            return;
        }
        String key = StringUtil.append("get_status_receive_6days",
                SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        SPUtils.put(key, value);
    }
}
