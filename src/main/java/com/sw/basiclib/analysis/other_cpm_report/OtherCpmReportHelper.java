/*
 * updateToken only stores the token and writes it to the log.
 */
package com.sw.basiclib.analysis.other_cpm_report;

import com.lanrotro.log.KLog;

/**
 * cpm reporting of the non-reward ad kinds. This build sends nothing out; it only keeps the token
 * reports would carry.
 */
public class OtherCpmReportHelper {

    private static String sToken;

    public static void updateToken(String token) {
        sToken = token;
        // The token is logged on every update, right after it is stored.
        KLog.d("OtherCpmReport token=" + sToken);
    }
}
