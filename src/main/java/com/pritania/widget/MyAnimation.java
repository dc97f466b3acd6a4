/*
 * Scale animation that maps time to a triangle wave, growing a view about its centre and then
 * returning it to normal size.
 */
package com.pritania.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Short "pop" for a view that reached a podium place: it grows to 120% about its centre and
 * shrinks back, in 600 ms.
 */
public class MyAnimation extends Animation {

    private static final float MAX_SCALE = 1.2f;
    private float centerX;
    private float centerY;

    public MyAnimation() {
        setDuration(600);
        setFillAfter(false);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        // The pivot is the view's own centre, taken from the size passed to initialize.
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Up during the first half, back down during the second.
        float progress = interpolatedTime < 0.5f ? interpolatedTime * 2f : (1f - interpolatedTime) * 2f;
        // Example: time 0.25 gives progress 0.5 and scale 1.1, time 0.5 gives 1.2, and time 1.0
        // returns to 1.0.
        float scale = 1f + (MAX_SCALE - 1f) * progress;
        t.getMatrix().setScale(scale, scale, centerX, centerY);
    }
}
