// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: the decoded animation.
package com.opensource.svgaplayer;

/**
 * A decoded animation. The stand-in renderer does not read the movie data, so every animation
 * has the same timeline: {@link #DEFAULT_FRAMES} frames at {@link #DEFAULT_FPS} frames a second
 * (long enough for the highest frame the app waits for, 159).
 */
public class SVGAVideoEntity {

    public static final int DEFAULT_FRAMES = 180;
    public static final int DEFAULT_FPS = 30;

    private final String source;
    private final int frames;
    private final int fps;

    SVGAVideoEntity(String source) {
        this(source, DEFAULT_FRAMES, DEFAULT_FPS);
    }

    SVGAVideoEntity(String source, int frames, int fps) {
        this.source = source;
        this.frames = Math.max(1, frames);
        this.fps = Math.max(1, fps);
    }

    /**
     * The asset name or URL it was decoded from, or null for the placeholder timeline.
     */
    public String getSource() {
        return source;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
