package com.pritania.widget.luckywheel;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Events of a {@link LuckyWheelLayout} spin.
 */
public interface RotateImageListener {

    /**
     * Each frame of the free spin.
     */
    void rotating(ValueAnimator valueAnimator);

    /**
     * The result is known and the wheel is about to slow down onto it.
     */
    void beforeDrawALottery(ImageView beforeView);

    /**
     * The wheel stopped on the sector of the given type.
     */
    void rotateEnd(int type);

    /**
     * No result came while spinning, so the wheel stopped without one.
     */
    void rotateTimeout();
}
