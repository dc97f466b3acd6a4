/*
 * No-op implementation of the four SVGACallback events; as a concrete class it can be subclassed
 * anonymously to override, say, only onFinished.
 */
package com.pritania.plugs;

import com.opensource.svgaplayer.SVGACallback;

/**
 * SVGACallback with empty methods, so a caller overrides only the events it needs.
 */
public class SVGACallBackImpls implements SVGACallback {

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
