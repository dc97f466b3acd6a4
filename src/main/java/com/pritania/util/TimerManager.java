/*
 * Singleton that drives a single repeating main-thread task tied to an activity. Each start
 * cancels the previous loop, builds a new self-reposting runnable and posts it. The runnable stops
 * rescheduling once it is no longer the current loop or its activity is ending.
 */
package com.pritania.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * One shared repeating timer on the main thread: startRecycle runs the task at once and then every
 * delay time, until cancel is called or the activity is finishing or destroyed. Starting again
 * replaces the running task.
 */
public class TimerManager {

    private static volatile TimerManager _instance;

    private Handler handler;

    private int delayTime = 1000;

    /**
     * The currently active loop, or null when stopped. The runnable compares it by identity to
     * detect a cancel or restart.
     */
    private Runnable loop;

    public static TimerManager getInstance() {
        if (_instance == null) {
            synchronized (TimerManager.class) {
                if (_instance == null) {
                    _instance = new TimerManager();
                }
            }
        }
        return _instance;
    }

    /**
     * @param delayTime milliseconds between two runs
     */
    public TimerManager setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public void startRecycle(Activity activity, Runnable task) {
        cancel();
        handler = new Handler(Looper.getMainLooper());
        // Copied at start, so setDelayTime affects only the next startRecycle, not a loop that is
        // already running.
        final int delay = delayTime;
        loop = new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    loop = null;
                    return;
                }
                task.run();
                // The task may have cancelled or restarted the timer.
                if (loop == this) {
                    // Rescheduled only while this runnable is still the current loop. Otherwise an
                    // old loop would keep running next to a new one.
                    handler.postDelayed(this, delay);
                }
            }
        };
        handler.post(loop);
    }

    public void cancel() {
        if (loop != null) {
            handler.removeCallbacks(loop);
            loop = null;
        }
    }
}
