/*
 * Immutable message carrying one tab index, read through getPosition; nothing here checks its
 * range.
 */
package com.pritania.event;

/**
 * Asks the main screen to switch to the tab at position.
 */
public class SwitchMainTabbEvent {
    private int position;

    public SwitchMainTabbEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
