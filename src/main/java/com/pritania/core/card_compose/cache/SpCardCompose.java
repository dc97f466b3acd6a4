/*
 * Static wrappers over SPUtils that keep three persisted values under fixed keys. Each getter
 * returns a default, 0 or false, when its key has never been written.
 */
package com.pritania.core.card_compose.cache;

import com.sw.basiclib.utils.SPUtils;

/**
 * Card-compose state: the "compute power" (rewarded videos watched, all time), whether the
 * card-compose guide ran and whether its entrance dialog was opened.
 */
public class SpCardCompose {
    private static final String DRAW_CARD_SHOW_TIMES = "draw_card_show_times";
    private static final String CARD_COMPOSE_GUIDE = "card_compose_guide";
    private static final String OPEN_CARD_COMPOSE_DIALOG = "open_card_compose_dialog";

    public static int getDrawCardShowTimes() {
        // The cast expects an int under this key, and addDrawCardShowTimes only ever stores one.
        return (int) SPUtils.get(DRAW_CARD_SHOW_TIMES, 0);
    }

    public static void addDrawCardShowTimes() {
        // Reads the stored count and writes it back plus one, so 4 becomes 5.
        SPUtils.put(DRAW_CARD_SHOW_TIMES, getDrawCardShowTimes() + 1);
    }

    public static boolean getCardComposeGuide() {
        return (boolean) SPUtils.get(CARD_COMPOSE_GUIDE, false);
    }

    public static void setCardComposeGuide(boolean isCompleted) {
        SPUtils.put(CARD_COMPOSE_GUIDE, isCompleted);
    }

    public static boolean getOpenCardComposeDialog() {
        return (boolean) SPUtils.get(OPEN_CARD_COMPOSE_DIALOG, false);
    }

    public static void setOpenCardComposeDialog(boolean isOpen) {
        SPUtils.put(OPEN_CARD_COMPOSE_DIALOG, isOpen);
    }
}
