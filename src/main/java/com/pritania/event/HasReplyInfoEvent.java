/*
 * One boolean fixed by the constructor; true asks for the red point and false for none.
 */
package com.pritania.event;

/**
 * Whether customer service has an unread reply (shows the red point on the mine screen).
 */
public class HasReplyInfoEvent {
    private boolean redPoint;

    public HasReplyInfoEvent(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public boolean isRedPoint() {
        return redPoint;
    }
}
