/*
 * init and updateToken only store values in static fields. The three report methods print log
 * lines built from those fields and touch nothing else.
 */
package com.sw.basiclib.analysis.appstore;

import android.content.Context;

import com.lanrotro.log.KLog;
import com.sw.basiclib.entity.RewardInfoBean;

/**
 * App-store ad-delivery (投放) reporting. This build sends nothing out: each report is only written
 * to the local log, with the app id and token it would carry.
 */
public class AppStoreTfHelper {

    /**
     * Both fields stay null until init and updateToken are called; until then the log shows the
     * text null.
     */
    private static String sAdId;
    private static String sToken;

    public static void init(String adId) {
        sAdId = adId;
    }

    public static void updateToken(String token) {
        sToken = token;
    }

    public static void bindPlatform(Context context) {
        KLog.d("AppStoreTf bindPlatform appId=" + sAdId + " token=" + sToken);
    }

    public static void reportRetainedNextDay(Context context) {
        KLog.d("AppStoreTf retained next day appId=" + sAdId);
    }

    /**
     * The bean is logged through RewardInfoBean.toString.
     */
    public static void addRewardCpmInfo(RewardInfoBean bean) {
        KLog.d("AppStoreTf reward " + bean);
    }
}
