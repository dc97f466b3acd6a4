/*
 * Turns an ImageView child with two ValueAnimators: spinAnimator for the endless free spin and
 * drawAnimator for the slowing stop on a sector. A posted timeoutTask ends a free spin that never
 * gets a result. Starting a draw, a new spin or a detach removes the pending task first, so at
 * most one is ever queued. Both animators keep the stored rotation below 360 degrees.
 */
package com.pritania.widget.luckywheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pritania.R;

/**
 * Prize wheel of 8 equal sectors, numbered 1 to 8 clockwise from the top. startRotate() spins it
 * freely; startDrawALottery(type) slows it down over 3 s until sector `type` is under the pointer
 * at the top, then reports rotateEnd(type). Without a result within 10 s of starting, the spin
 * stops and reports rotateTimeout(). Views declared inside it in a layout are drawn over the wheel.
 */
public class LuckyWheelLayout extends FrameLayout {

    private static final int SECTORS = 8;
    private static final long TURN_DURATION = 600;
    private static final long DRAW_DURATION = 3000;
    private static final long ROTATE_TIMEOUT = 10000;
    private static final int DRAW_EXTRA_TURNS = 3;

    private final ImageView wheel;
    private final Runnable timeoutTask = this::onRotateTimeout;
    private RotateImageListener rotateListener;
    private ValueAnimator spinAnimator;
    private ValueAnimator drawAnimator;

    public LuckyWheelLayout(Context context) {
        this(context, null);
    }

    public LuckyWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheel = new ImageView(context);
        wheel.setScaleType(ImageView.ScaleType.FIT_CENTER);
        wheel.setImageResource(R.mipmap.ic_lucky_wheel);
        // Added as the first child, so views declared in the layout, which are added later, are
        // drawn over the wheel.
        addView(wheel, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRotateListener(RotateImageListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /**
     * Spins at one turn per 600 ms until a result is drawn; does nothing while already turning.
     */
    public void startRotate() {
        if (isTurning()) {
            return;
        }
        // Starting from the current angle keeps the wheel from jumping back to 0 when a spin
        // begins; a start of 300 and an animated value of 100 give 40.
        final float start = wheel.getRotation() % 360f;
        spinAnimator = ValueAnimator.ofFloat(0f, 360f);
        spinAnimator.setDuration(TURN_DURATION);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(animation -> {
            wheel.setRotation((start + (float) animation.getAnimatedValue()) % 360f);
            if (rotateListener != null) {
                rotateListener.rotating(animation);
            }
        });
        spinAnimator.start();
        // A new spin restarts the 10 s count from now.
        removeCallbacks(timeoutTask);
        postDelayed(timeoutTask, ROTATE_TIMEOUT);
    }

    /**
     * Slows the wheel down onto the sector of the given type (1 to 8).
     */
    public void startDrawALottery(final int type) {
        // The timeout is removed before the running-draw check, so it is cancelled even when a
        // draw is already in progress.
        removeCallbacks(timeoutTask);
        if (drawAnimator != null && drawAnimator.isRunning()) {
            return;
        }
        // Update listeners are removed before cancel, so no further spin frame sets the rotation
        // while the draw takes over.
        stopSpin();
        if (rotateListener != null) {
            rotateListener.beforeDrawALottery(wheel);
        }
        float current = wheel.getRotation() % 360f;
        // Centre of the sector, measured clockwise from the top, with any type folded into 1 to 8.
        // Type 3 gives 2 × 45 + 22.5 = 112.5 degrees; type 9 folds to sector 1 and type 0 to
        // sector 8.
        float sectorCenter = ((type - 1) % SECTORS + SECTORS) % SECTORS * (360f / SECTORS) + 180f / SECTORS;
        // Rotation that brings the sector's centre to the top, reached after a few more turns.
        float targetMod = ((360f - sectorCenter) % 360f + 360f) % 360f;
        // Clockwise distance still to go, from 0 up to 360. With the wheel at 100 and type 3,
        // targetMod is 247.5, delta is 147.5, and end is 100 + 1080 + 147.5 = 1327.5, which is
        // 247.5 mod 360.
        float delta = ((targetMod - current) % 360f + 360f) % 360f;
        float end = current + DRAW_EXTRA_TURNS * 360f + delta;
        drawAnimator = ValueAnimator.ofFloat(current, end);
        drawAnimator.setDuration(DRAW_DURATION);
        drawAnimator.setInterpolator(new DecelerateInterpolator());
        drawAnimator.addUpdateListener(animation ->
                wheel.setRotation((float) animation.getAnimatedValue() % 360f));
        drawAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // onAnimationEnd also follows a cancel, so this flag keeps a cancelled draw, as on
                // detach, from reporting rotateEnd.
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                drawAnimator = null;
                if (!canceled && rotateListener != null) {
                    rotateListener.rotateEnd(type);
                }
            }
        });
        drawAnimator.start();
    }

    private boolean isTurning() {
        return (spinAnimator != null && spinAnimator.isRunning())
                || (drawAnimator != null && drawAnimator.isRunning());
    }

    private void stopSpin() {
        if (spinAnimator != null) {
            spinAnimator.removeAllUpdateListeners();
            spinAnimator.cancel();
            spinAnimator = null;
        }
    }

    private void onRotateTimeout() {
        // The free spin stops wherever it is, and the wheel stays at that angle with no sector
        // chosen.
        stopSpin();
        if (rotateListener != null) {
            rotateListener.rotateTimeout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends all pending work, so neither the timeout nor an animator touches the wheel or the
        // listener after the view leaves the window.
        removeCallbacks(timeoutTask);
        stopSpin();
        if (drawAnimator != null) {
            drawAnimator.cancel();
            drawAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
