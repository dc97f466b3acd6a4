/*
 * Holds one int state set at construction; values outside 0, 1 and 2 are not rejected here.
 */
package com.pritania.event;

/**
 * Cover state of the main tab bar: 0 transparent cover, 1 dim cover, 2 hidden.
 */
public class MainTabCoverEvent {
    private int coverState;

    public MainTabCoverEvent(int coverState) {
        this.coverState = coverState;
    }

    public int getCoverState() {
        return coverState;
    }
}
