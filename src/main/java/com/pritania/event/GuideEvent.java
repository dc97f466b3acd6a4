/*
 * Carries one int set only in the constructor, so the price it passes is a whole number of coins.
 */
package com.pritania.event;

/**
 * Starts the main-screen guide; carries the coin price of the first item in the list.
 */
public class GuideEvent {
    private int itemOneCoin;

    public GuideEvent(int itemOneCoin) {
        this.itemOneCoin = itemOneCoin;
    }

    public int getItemOneCoin() {
        return itemOneCoin;
    }
}
