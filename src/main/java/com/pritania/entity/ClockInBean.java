/*
 * Holds only the prize name, read through getName.
 */
package com.pritania.entity;

/**
 * A prize someone won, for the winners ticker.
 */
public class ClockInBean {
    private String name;

    public String getName() {
        return name;
    }
}
