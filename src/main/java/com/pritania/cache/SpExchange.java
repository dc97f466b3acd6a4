/*
 * Keeps three separate boolean preferences in SPUtils, each with a getter and a setter. No key
 * carries a date, so the values last across days.
 */
package com.pritania.cache;

import com.sw.basiclib.utils.SPUtils;

/**
 * Flags of the exchange screens' reminder notice: whether the calendar reminder was added, whether
 * the user closed the notice, and whether the leave-screen notification dialog may still show.
 */
public class SpExchange {
    private static final String OPEN_CALENDAR = "exchange_open_calendar";
    private static final String NO_SHOW_NOTIFICATION = "exchange_no_show_notification";
    private static final String SHOW_NOTIFICATION_DIALOG = "exchange_show_notification_dialog";

    public static void setOpenCalendar(boolean isOpen) {
        SPUtils.put(OPEN_CALENDAR, isOpen);
    }

    public static boolean getOpenCalendar() {
        // Reads false by default, so the calendar reminder counts as not added until
        // setOpenCalendar(true) is called.
        return (boolean) SPUtils.get(OPEN_CALENDAR, false);
    }

    public static void setNoShowNotification(boolean noShow) {
        SPUtils.put(NO_SHOW_NOTIFICATION, noShow);
    }

    public static boolean getNoShowNotification() {
        // Reads false by default, so the notice counts as not closed until
        // setNoShowNotification(true) is called.
        return (boolean) SPUtils.get(NO_SHOW_NOTIFICATION, false);
    }

    public static void setShowNotificationDialog(boolean isShow) {
        SPUtils.put(SHOW_NOTIFICATION_DIALOG, isShow);
    }

    /**
     * True until the dialog was shown once.
     */
    public static boolean getShowNotificationDialog() {
        return (boolean) SPUtils.get(SHOW_NOTIFICATION_DIALOG, true);
    }
}
