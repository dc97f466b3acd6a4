/*
 * Adds the dismiss event to the error event of BaseAdCallBack.
 */
package com.sw.basiclib.advertisement.callback;

/**
 * Events of the splash ad; onAdDismissed means the splash may move on.
 */
public interface SplashAdCallBack extends BaseAdCallBack {
    void onAdDismissed();
}
