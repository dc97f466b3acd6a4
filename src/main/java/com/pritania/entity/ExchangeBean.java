/*
 * Two read-only values; integral is a double, so a coin total may carry a fraction rather than a
 * whole count.
 */
package com.pritania.entity;

/**
 * Reply of an exchange: the new exchange record id and the user's coin total after it.
 */
public class ExchangeBean {
    private int id;
    private double integral;

    public int getId() {
        return id;
    }

    public double getIntegral() {
        return integral;
    }
}
