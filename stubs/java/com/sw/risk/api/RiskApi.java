// Stand-in for the device-risk service SDK (com.sw.risk.api), which is not served here.
package com.sw.risk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sw.risk.api.callback.RiskCallBack;

/**
 * Device risk checks. There is no risk service behind the stand-in: the device's risk score is 0
 * (not dangerous) unless a test sets one with {@link #setScore(int)}. A score at or above the
 * danger limit (from init, replaced by a positive value from updateConfig) is dangerous.
 */
public class RiskApi {

    private static volatile int score;
    private static volatile int dangerScore = Integer.MAX_VALUE;

    private RiskApi() {
    }

    /**
     * @param dangerScore   score from which the device counts as dangerous
     * @param checkInterval seconds between background checks (the stand-in runs none)
     */
    public static void init(Context context, String appId, String riskAppId, String license, String channel,
                            int dangerScore, int checkInterval) {
        RiskApi.dangerScore = dangerScore > 0 ? dangerScore : Integer.MAX_VALUE;
    }

    /**
     * Config from the backend; a non-positive score keeps the current one (the interval is unused).
     */
    public static void updateConfig(int riskInterval, int riskScore) {
        if (riskScore > 0) {
            dangerScore = riskScore;
        }
    }

    /**
     * The account; the stand-in has no service to tell it to.
     */
    public static void updateLoginParams(String uid, String name, String regTime, int type) {
    }

    /**
     * Runs a check for the account; the result comes to the callback on the main thread.
     */
    public static void login(String uid, String name, String regTime, int type, RiskCallBack callBack) {
        check(callBack);
    }

    /**
     * Runs a check after a rewarded ad; the result comes to the callback on the main thread.
     */
    public static void reward(RiskCallBack callBack) {
        check(callBack);
    }

    public static boolean isDanger() {
        return score >= dangerScore;
    }

    public static int getScore() {
        return score;
    }

    /**
     * Sets the device's risk score; for tests only (the app never calls it).
     */
    public static void setScore(int score) {
        RiskApi.score = score;
    }

    private static void check(RiskCallBack callBack) {
        if (callBack == null) {
            return;
        }
        // Code 0: the check ran.
        new Handler(Looper.getMainLooper()).post(() -> callBack.onCall(0));
    }
}
