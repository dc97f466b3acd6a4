/*
 * Builds the view animations used across the screens: pulses, shakes, slides, fades and one-shot
 * effects. Most methods return a configured Animation for the caller to start. chuTou and
 * drawFragment start the animation on the given view themselves and report completion through the
 * CallBack. Many effects use CycleInterpolator, which outputs sin(2π·cycles·t) in the range -1..1,
 * so a from..to range swings to both sides of the start value instead of stopping at the end
 * value.
 */
package com.pritania.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.pritania.plugs.CallBack;

/**
 * 创建动画效果
 */

public class AnimationUtil {
    /**
     * Scales Y only, from 1.0 toward 1.10 with a bottom-right pivot. Because the interpolator runs
     * from -1 to 1, the height swings between 0.9 and 1.1, three times per 3100 ms, and repeats
     * forever.
     */
    public static Animation shakeClockIn() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.10f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setInterpolator(new CycleInterpolator(3));
        scaleAnimation.setDuration(3100);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        return scaleAnimation;
    }


    /**
     * Rotates around the centre between -3 and +3 degrees, three swings each second, forever.
     */
    public static Animation shakeAnimation() {
        Animation shakeAnimation = new RotateAnimation(0.0f, 3.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnimation.setInterpolator(new CycleInterpolator(3));
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        shakeAnimation.setDuration(1000);
        return shakeAnimation;
    }

    /**
     * Moves in absolute pixels on Y only: -5 + 10·i for i in -1..1 gives offsets from -15 to 5. It
     * makes three cycles per 8000 ms and repeats forever.
     */
    public static Animation shakeBall() {
        Animation mAnimation = new TranslateAnimation(0, 0, -5, 5);
        mAnimation.setInterpolator(new CycleInterpolator(3));
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setDuration(8000);
        return mAnimation;
    }


    /**
     * Both axes swing between 0.9 and 1.1 around the horizontal centre of the bottom edge, three
     * pulses per 3100 ms, forever.
     */
    public static Animation scaleBox() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.10f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setInterpolator(new CycleInterpolator(3));
        scaleAnimation.setDuration(3100);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        return scaleAnimation;
    }


    /**
     * A cycle count of -1 inverts the sine. The view first shrinks toward 0.9, then grows to 1.1,
     * and ends near 1.0 after 500 ms; fill-after keeps that final frame.
     */
    public static Animation scaleOne() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.10f, 1.0f, 1.10f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new CycleInterpolator(-1));
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    /**
     * 0.9 + 0.1·i over i in -1..1 gives scales from 0.8 to 1.0 around the centre, three pulses per
     * 3100 ms.
     */
    public static Animation scaleCentre() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new CycleInterpolator(3));
        scaleAnimation.setDuration(3100);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        return scaleAnimation;
    }


    /**
     * No interpolator is set, so the default one applies. Shrinks from 1.2 to 1.0 and repeats
     * once, giving two 100 ms runs.
     */
    public static Animation scalePrizeItem() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setRepeatCount(1);
        return scaleAnimation;
    }

    /**
     * 移动动画
     */

    public static Animation translate(float start, float end) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(0, start, 0, end);
        mHiddenAction.setDuration(1000);
        return mHiddenAction;
    }

    public static Animation verticalTranslate(float fromY, float toY) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(0, 0, fromY, toY);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * Slides on X only, in absolute pixels, over 300 ms.
     */
    public static Animation hTranslate(float fromX, float toX) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(fromX, toX, 0, 0);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }


    /**
     * Fades out over one second. No fill-after is set, so the view does not stay transparent once
     * the animation ends.
     */
    public static Animation disappear() {
        AlphaAnimation a = new AlphaAnimation(1, 0);
        a.setDuration(1000);
        return a;
    }

    //透明到不透明
    public static Animation show(int duration) {
        AlphaAnimation a = new AlphaAnimation(0, 1);
        a.setDuration(duration);
        return a;
    }


    /**
     * Same 0.9 to 1.1 centre pulse as scaleBox but around the middle, three pulses per 3000 ms.
     */
    public static Animation scaleOneLine() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.10f, 1.0f, 1.10f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new CycleInterpolator(3));
        scaleAnimation.setDuration(3000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    /**
     * One full turn around the bottom-right corner in 3 seconds, not held after it ends.
     */
    public static Animation rotate(View v) {
        RotateAnimation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        rotateAnim.setDuration(3000);
        rotateAnim.setRepeatCount(0);
        rotateAnim.setFillAfter(false);
        return rotateAnim;
    }

    /**
     * A slow pulse around the bottom centre: three swings between 0.9 and 1.1 every 8 seconds.
     */
    public static Animation scalePkBanner() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.10f, 1.0f, 1.10f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setInterpolator(new CycleInterpolator(3));
        scaleAnimation.setDuration(8000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        return scaleAnimation;
    }

    /**
     * Tilts the view counter-clockwise up to 40 degrees around its bottom-right corner at linear
     * speed. Repeat count 4 means five 450 ms runs, about 2260 ms with the 10 ms offset, then
     * callBack receives 0; a null callBack is skipped.
     */
    public static void chuTou(View v,CallBack callBack) {
        RotateAnimation rotateAnim = new RotateAnimation(0, -40, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setDuration(450);
        rotateAnim.setRepeatCount(4);
        rotateAnim.setFillAfter(false);
        rotateAnim.setStartOffset(10);
        v.startAnimation(rotateAnim);
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null)
                    callBack.call(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Zero cycles make the interpolator return 0 throughout, so the view is held at full width and
     * 90% height, pinned to its bottom edge. It runs for two 200 ms runs, after which callBack
     * receives 0.
     */
    public static void drawFragment(View v,CallBack callBack) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setInterpolator(new CycleInterpolator(0));
        scaleAnimation.setDuration(200);
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setFillAfter(false);
        v.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callBack != null)
                    callBack.call(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    /**
     * The set shares one interpolator. The view shrinks to half size around its centre and fades
     * out at the same time over 500 ms.
     */
    public static Animation mixAnimation(){
        AnimationSet animationSet=new AnimationSet(true);

        ScaleAnimation scaleAnimation=new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
                        Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(500);
        AlphaAnimation alphaAnimation=new AlphaAnimation(1,0);

        alphaAnimation.setDuration(500);


        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        return animationSet;
    }
    /**
     * The pivot is absolute, 1 pixel in from the top-left corner. The view grows to 115% with a
     * decelerating ease over 400 ms, once.
     */
    public static Animation scaleBoxOne(){
        ScaleAnimation scaleAnimation=new ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f,
                Animation.ABSOLUTE,1.0f, Animation.ABSOLUTE,1.0f);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.setDuration(400);
        scaleAnimation.setRepeatCount(0);
        return scaleAnimation;
    }

}
