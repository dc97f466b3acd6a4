/*
 * Plain holder for an account's totals, filled from the reply and read through getters; absent
 * fields stay at 0.
 */
package com.pritania.core.user.entity;

/**
 * Totals of an account (app/getAccountInfo, app/getThirdAccountInfo): coins, activity and exchange
 * records.
 */
public class AccountBean {
    /**
     * A double, so fractional totals are kept.
     */
    private double integral;
    private int activity;
    private int exchangeCount;

    public double getIntegral() {
        return integral;
    }

    public int getActivity() {
        return activity;
    }

    public int getExchangeCount() {
        return exchangeCount;
    }
}
