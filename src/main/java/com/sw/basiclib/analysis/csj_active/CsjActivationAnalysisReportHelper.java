/*
 * init fills two static fields, and reportActivation only prints them in a log line.
 */
package com.sw.basiclib.analysis.csj_active;

import android.content.Context;

import com.lanrotro.log.KLog;

/**
 * Pangle (穿山甲) activation report. This build sends nothing out; the report is only written to the
 * local log with the channel and app id set by init.
 */
public class CsjActivationAnalysisReportHelper {

    /**
     * Null until init runs, and logged as null before that.
     */
    private static String sChannel;
    private static String sAdId;

    public static void init(String channel, String adId) {
        sChannel = channel;
        sAdId = adId;
    }

    public static void reportActivation(Context context) {
        // The context is not used.
        KLog.d("CsjActivation channel=" + sChannel + " appId=" + sAdId);
    }
}
