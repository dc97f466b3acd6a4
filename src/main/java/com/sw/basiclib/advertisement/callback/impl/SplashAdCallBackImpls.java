/*
 * Both events have empty bodies, so a subclass overrides only what it needs.
 */
package com.sw.basiclib.advertisement.callback.impl;

import com.sw.basiclib.advertisement.callback.SplashAdCallBack;

/**
 * SplashAdCallBack with every event ignored, so callers override only what they need.
 */
public class SplashAdCallBackImpls implements SplashAdCallBack {

    @Override
    public void onError(String msg) {
    }

    /**
     * If a subclass does not override this, nothing reacts when the splash is dismissed.
     */
    @Override
    public void onAdDismissed() {
    }
}
