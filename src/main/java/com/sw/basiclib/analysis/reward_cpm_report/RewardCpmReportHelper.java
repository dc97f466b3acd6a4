/*
 * The token from updateToken is kept in a static field and printed with each reward bean.
 */
package com.sw.basiclib.analysis.reward_cpm_report;

import com.lanrotro.log.KLog;
import com.sw.basiclib.entity.RewardInfoBean;

/**
 * cpm reporting of paid reward videos. This build sends nothing out; each reward is only written
 * to the local log with the token set by updateToken.
 */
public class RewardCpmReportHelper {

    private static String sToken;

    public static void updateToken(String token) {
        sToken = token;
    }

    public static void addRewardCpmInfo(RewardInfoBean bean) {
        // The bean is logged through RewardInfoBean.toString; before updateToken the token shows
        // as null.
        KLog.d("RewardCpmReport token=" + sToken + " " + bean);
    }
}
