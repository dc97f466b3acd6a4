// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: the decoded animation.
package com.opensource.svgaplayer;

/**
 * A decoded animation. The stand-in renderer does not read the movie data, so every animation
 * has the same timeline: 180 frames at 30 frames a second (long enough for the highest frame the
 * app waits for, 159).
 */
public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }

    public int getFrames() {
        return 180;
    }

    public int getFPS() {
        return 30;
    }
}
