/*
 * Read-only sign-in state; sign counts days as an int, and the three flags default to false, so an
 * unfilled reply shows nothing signed today, made up or exchanged.
 */
package com.pritania.entity;

/**
 * Reply of app/getNewSigns: days signed, whether today is signed or made up, and whether the
 * sixth-day prize was exchanged.
 */
public class SignDataBean {
    private int sign;
    private boolean todaySign;
    private boolean supSign;
    private boolean sixHasExchange;

    public int getSign() {
        return sign;
    }

    public boolean getTodaySign() {
        return todaySign;
    }

    public boolean getSupSign() {
        return supSign;
    }

    public boolean isSixHasExchange() {
        return sixHasExchange;
    }
}
