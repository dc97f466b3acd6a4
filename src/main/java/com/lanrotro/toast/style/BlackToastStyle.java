/*
 * Holds the fixed values that ToastUtil.createView reads: colours as ARGB ints, the text size in
 * sp, and the corner radius, padding and bottom offset in dp.
 */
package com.lanrotro.toast.style;

/**
 * White text on a rounded, mostly opaque black pill.
 */
public class BlackToastStyle {

    public int getBackgroundColor() {
        return 0xCC000000;
    }

    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    public float getTextSize() {
        return 14;
    }

    public float getCornerRadius() {
        return 20;
    }

    public int getPaddingHorizontal() {
        return 24;
    }

    public int getPaddingVertical() {
        return 12;
    }

    /**
     * The distance from the bottom edge for bottom-placed toasts; centred toasts ignore it.
     */
    public int getYOffset() {
        return 100;
    }
}
