/*
 * The app id from initParams is kept in a static field and printed with each event's name.
 */
package com.sw.basiclib.analysis.ks_event;

import android.content.Context;

import com.lanrotro.log.KLog;

/**
 * Kuaishou event reporting. This build sends nothing out; each event is only written to the local
 * log with the app id set by initParams.
 */
public class KsEventReportHelper {

    private static String sAdId;

    public static void initParams(String adId) {
        sAdId = adId;
    }

    public static void apiReport(Context context, KsEventEnum event) {
        // The context is not used; before initParams the app id shows as null.
        KLog.d("KsEvent " + event + " appId=" + sAdId);
    }
}
