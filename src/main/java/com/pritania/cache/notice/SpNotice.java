/*
 * Keeps notice flags with different lifetimes: NOTICE is one global flag, the ranking flag is per
 * id with no date, and the dialog and view flags include today's yyyy-MM-dd date, so they read
 * false again on the next day.
 */
package com.pritania.cache.notice;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpNotice {
    private static final String NOTICE = "NOTICE";

    private static final String IN_DAY_NOTICE = "IN_DAY_NOTICE";

    private static final String OPEN_NOTICE_DIALOG = "OPEN_NOTICE_DIALOG";
    private static final String OPEN_NOTICE_VIEW = "OPEN_NOTICE_VIEW";

    public static void saveNotice(boolean isNotice) {
        SPUtils.put(NOTICE, isNotice);
    }

    public static boolean isNotice() {
        return (boolean) SPUtils.get(NOTICE, false);
    }

    /**
     * The id is appended straight to IN_DAY_NOTICE, so each id gets its own flag that does not
     * reset daily.
     */
    public static void saveRanking24HourNoticed(boolean isNotice, String id) {
        SPUtils.put(IN_DAY_NOTICE + id, isNotice);
    }

    public static boolean isRanking24HourNoticed(String id) {
        return (boolean) SPUtils.get(IN_DAY_NOTICE + id, false);
    }

    public static void setOpenNoticeDialog(boolean isOpen) {
        SPUtils.put(OPEN_NOTICE_DIALOG + DateUtil.format("yyyy-MM-dd", new Date()), isOpen);
    }

    public static boolean getOpenNoticeDialog() {
        return (boolean) SPUtils.get(OPEN_NOTICE_DIALOG+ DateUtil.format("yyyy-MM-dd", new Date()), false);
    }

    /**
     * The key is prefix, then date, then id, so each id is tracked separately per day.
     */
    public static void setOpenNoticeView(boolean isOpen, int id) {
        SPUtils.put(OPEN_NOTICE_VIEW + DateUtil.format("yyyy-MM-dd", new Date()) + id, isOpen);
    }

    public static boolean getOpenNoticeView(int id) {
        return (boolean) SPUtils.get(OPEN_NOTICE_VIEW+ DateUtil.format("yyyy-MM-dd", new Date())+ id, false);
    }
}
