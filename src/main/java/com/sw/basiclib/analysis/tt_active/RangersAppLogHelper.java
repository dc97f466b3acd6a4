/*
 * A single stateless instance is reachable through getInstance; init only logs.
 */
package com.sw.basiclib.analysis.tt_active;

import android.content.Context;

import com.lanrotro.log.KLog;

/**
 * Ocean Engine (巨量) app-log activation. This build has no app-log SDK and sends nothing out; init
 * only records the app-log id in the local log.
 */
public class RangersAppLogHelper {

    /**
     * Created when the class loads; it holds no fields, so sharing it has no side effects.
     */
    private static final RangersAppLogHelper INSTANCE = new RangersAppLogHelper();

    public static RangersAppLogHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appLogAppId) {
        KLog.d("RangersAppLog init appId=" + appLogAppId);
    }
}
