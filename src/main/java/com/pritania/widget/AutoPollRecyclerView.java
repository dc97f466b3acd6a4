/*
 * RecyclerView that, once started, scrolls itself by a fixed step on a repeating delayed post
 * until stopped. The running flag and the single posted runnable together keep at most one loop
 * alive.
 */
package com.pritania.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls itself slowly and without end once started, for looping strips such as
 * the flash-sale gift pool (its adapter reports a very large item count).
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Pause between two scroll steps, in milliseconds.
     */
    private static final long TIME_AUTO_POLL = 16;
    /**
     * Distance of one scroll step, in pixels.
     */
    private static final int STEP = 2;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Passing the step on both axes lets the same code serve horizontal and vertical
                // layout managers, since RecyclerView ignores an axis it cannot scroll. 2 px every
                // 16 ms comes to about 125 px per second.
                scrollBy(STEP, STEP);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };
    private boolean running;

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Starts scrolling; a running strip is restarted.
     */
    public void start() {
        if (running) {
            // Removing the pending post first prevents two loops from running at double speed.
            stop();
        }
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }
}
