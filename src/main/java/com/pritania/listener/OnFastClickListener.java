/*
 * Filters taps separately for each listener instance, so one listener shared by several views
 * throttles all of them together.
 */
package com.pritania.listener;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.pritania.R;
import com.pritania.util.MediaPlayerUtil;

/**
 * Click listener that ignores a second tap within 500 ms of the one it accepted, and plays the
 * click sound (when sound is on and a context was given) before handing the tap to onViewClick.
 */
public abstract class OnFastClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    private final Context context;
    /**
     * Starts at -500 so that the first tap always passes, even soon after boot: at now 100, 100 -
     * (-500) = 600, which is not below 500.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public OnFastClickListener(Context context) {
        this.context = context;
    }

    /**
     * Without a context no click sound is played.
     */
    public OnFastClickListener() {
        this(null);
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A tap 499 ms after the last accepted one is dropped, and at 500 ms it passes. A dropped
        // tap does not move lastClickTime.
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = now;
        MediaPlayerUtil.playMusic(context, R.raw.click);
        onViewClick(v);
    }

    public abstract void onViewClick(View view);
}
