/*
 * Same shape as HasReplyInfoEvent: one boolean set only by the constructor.
 */
package com.pritania.event;

/**
 * Whether the mine tab shows its red point.
 */
public class RedPointEvent {
    private boolean redPoint;

    public RedPointEvent(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public boolean isRedPoint() {
        return redPoint;
    }
}
