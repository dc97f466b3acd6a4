package com.lanrotro.toast.style;

/**
 * Look of the toasts ToastUtil shows. Sizes are in dp (text size in sp).
 */
public interface IToastStyle {
    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    float getCornerRadius();

    int getPaddingHorizontal();

    int getPaddingVertical();

    /**
     * Distance from the bottom edge of toasts that are not centred.
     */
    int getYOffset();
}
