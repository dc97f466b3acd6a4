// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: playback callbacks of SVGAImageView.
package com.opensource.svgaplayer;

/**
 * Playback events of an {@link SVGAImageView}, delivered on the main thread.
 */
public interface SVGACallback {

    void onPause();

    /**
     * The last loop ended (never called for endless loops or after stopAnimation).
     */
    void onFinished();

    void onRepeat();

    /**
     * @param frame      the frame now shown, from 0
     * @param percentage (frame + 1) / frames
     */
    void onStep(int frame, double percentage);
}
