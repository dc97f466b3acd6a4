/*
 * The event carries one flag and never changes after it is built.
 */
package com.sw.basiclib.event.anim;

/**
 * Posted when a reward video closes or fails, telling screens whether their paused animations may
 * run again.
 */
public class AnimStatusEvent {
    /**
     * True means animations may resume; false means they stay paused.
     */
    private final boolean play;

    public AnimStatusEvent(boolean play) {
        this.play = play;
    }

    public boolean isPlay() {
        return play;
    }
}
