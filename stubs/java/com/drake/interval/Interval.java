// Stand-in for the Interval timer library (com.drake.interval), which is not served here: a
// repeating ticker that can follow a lifecycle.
package com.drake.interval;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ticks every period on the main thread, starting at once with count 0 and adding 1 per tick;
 * each subscriber gets the interval and the count of that tick. onlyResumed(owner) pauses it while
 * the owner is not resumed and cancels it when the owner is destroyed.
 */
public class Interval {

    private enum State { IDLE, ACTIVE, PAUSE, CANCELED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private final long periodMillis;
    private final List<Function2<? super Interval, ? super Long, Unit>> subscribers = new ArrayList<>();
    private State state = State.IDLE;
    private long count;

    public Interval(long period, TimeUnit unit) {
        this.periodMillis = Math.max(1, unit.toMillis(period));
    }

    /**
     * Adds a block run on every tick.
     */
    public Interval subscribe(Function2<? super Interval, ? super Long, Unit> block) {
        subscribers.add(block);
        return this;
    }

    public Interval onlyResumed(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    pause();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    resume();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    cancel();
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        return this;
    }

    /**
     * Starts from count 0; does nothing while already running.
     */
    public Interval start() {
        if (state == State.ACTIVE) {
            return this;
        }
        handler.removeCallbacks(tick);
        count = 0;
        state = State.ACTIVE;
        handler.post(tick);
        return this;
    }

    private void pause() {
        if (state == State.ACTIVE) {
            handler.removeCallbacks(tick);
            state = State.PAUSE;
        }
    }

    /**
     * Continues a paused interval; the next tick comes one period later.
     */
    private void resume() {
        if (state == State.PAUSE) {
            state = State.ACTIVE;
            handler.postDelayed(tick, periodMillis);
        }
    }

    private void cancel() {
        handler.removeCallbacks(tick);
        state = State.CANCELED;
    }

    /**
     * The count of the current tick (the next one's while between ticks).
     */
    public long getCount() {
        return count;
    }

    private void onTick() {
        if (state != State.ACTIVE) {
            return;
        }
        handler.postDelayed(tick, periodMillis);
        for (Function2<? super Interval, ? super Long, Unit> subscriber : new ArrayList<>(subscribers)) {
            subscriber.invoke(this, count);
        }
        count++;
    }
}
