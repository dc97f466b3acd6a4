package com.lanrotro.toast.style;

/**
 * White text on a rounded, mostly opaque black pill.
 */
public class BlackToastStyle implements IToastStyle {

    @Override
    public int getBackgroundColor() {
        return 0xCC000000;
    }

    @Override
    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public float getCornerRadius() {
        return 20;
    }

    @Override
    public int getPaddingHorizontal() {
        return 24;
    }

    @Override
    public int getPaddingVertical() {
        return 12;
    }

    @Override
    public int getYOffset() {
        return 100;
    }
}
