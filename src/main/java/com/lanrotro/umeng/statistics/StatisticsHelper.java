/*
 * Keeps one device id, set by init, and adds it to every event line. The Context arguments are
 * accepted but never read. Nothing is written unless KLog has been switched on, because every
 * event goes through KLog.d.
 */
package com.lanrotro.umeng.statistics;

import android.content.Context;

import com.lanrotro.log.KLog;

/**
 * UMeng event statistics. This build sends nothing out: each event (see StatisticsValue for the
 * names) is only written to the local log, with the device id given to init.
 */
public class StatisticsHelper {

    /**
     * Null until init runs, so events logged before then show device=null.
     */
    private static String sDeviceId;

    public static void init(String deviceId) {
        sDeviceId = deviceId;
    }

    public static void onEvent(Context context, String eventId) {
        KLog.d("event " + eventId + " device=" + sDeviceId);
    }

    /**
     * An event with one value, e.g. ("search", the search text).
     */
    public static void onEvent(Context context, String eventId, String value) {
        KLog.d("event " + eventId + "=" + value + " device=" + sDeviceId);
    }

    public static void onEventObject(Context context, String eventId) {
        KLog.d("event object " + eventId + " device=" + sDeviceId);
    }
}
