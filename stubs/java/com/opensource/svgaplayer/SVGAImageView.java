// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: the view that plays an animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays an animation frame by frame on the main thread and reports each frame, each repeat and
 * the end to its {@link SVGACallback}. Without a video item it plays the stand-in timeline of
 * {@link SVGAVideoEntity}. The loop count is 1 unless set (0 = endless). Layout attributes, read by
 * name when the layout has them: source (asset name), autoPlay (default true) and loopCount.
 */
public class SVGAImageView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private SVGACallback callback;
    private int loops = 1;
    private boolean animating;
    private int currentFrame;
    private int loopsDone;
    /**
     * Counts play() calls, so a tick can tell that its callback started a new run.
     */
    private int run;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        String source = null;
        boolean autoPlay = true;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("source".equals(name)) {
                source = attrs.getAttributeValue(i);
            } else if ("autoPlay".equals(name)) {
                autoPlay = attrs.getAttributeBooleanValue(i, true);
            } else if ("loopCount".equals(name)) {
                loops = attrs.getAttributeIntValue(i, loops);
            }
        }
        if (source != null && !source.isEmpty()) {
            final boolean play = autoPlay;
            new SVGAParser(getContext()).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    setVideoItem(videoItem);
                    if (play) {
                        startAnimation();
                    }
                }

                @Override
                public void onError() {
                }
            }, null);
        }
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    /**
     * Plays from the first frame.
     */
    public void startAnimation() {
        play(0);
    }

    /**
     * Shows the given frame; with andPlay it plays on from there, otherwise it pauses on it.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            play(frame);
            return;
        }
        handler.removeCallbacks(tick);
        animating = false;
        SVGADrawable drawable = svgaDrawable();
        drawable.setCleared(false);
        currentFrame = clamp(frame, drawable.getVideoItem().getFrames());
        drawable.setCurrentFrame(currentFrame);
        if (callback != null) {
            callback.onPause();
        }
    }

    /**
     * Stops without any callback; clear empties the view.
     */
    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(tick);
        animating = false;
        Drawable drawable = getDrawable();
        if (clear && drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).setCleared(true);
        }
    }

    private void play(int fromFrame) {
        handler.removeCallbacks(tick);
        SVGADrawable drawable = svgaDrawable();
        drawable.setCleared(false);
        currentFrame = clamp(fromFrame, drawable.getVideoItem().getFrames());
        loopsDone = 0;
        animating = true;
        run++;
        handler.post(tick);
    }

    private void onTick() {
        if (!animating) {
            return;
        }
        SVGADrawable drawable = svgaDrawable();
        SVGAVideoEntity videoItem = drawable.getVideoItem();
        int frames = videoItem.getFrames();
        currentFrame = clamp(currentFrame, frames);
        drawable.setCurrentFrame(currentFrame);
        int thisRun = run;
        if (callback != null) {
            callback.onStep(currentFrame, (currentFrame + 1) / (double) frames);
        }
        // The callback may have stopped, paused or restarted the animation.
        if (!animating || thisRun != run) {
            return;
        }
        long frameMillis = Math.max(1, 1000 / videoItem.getFPS());
        if (currentFrame < frames - 1) {
            currentFrame++;
            handler.postDelayed(tick, frameMillis);
            return;
        }
        loopsDone++;
        if (loops <= 0 || loopsDone < loops) {
            currentFrame = 0;
            handler.postDelayed(tick, frameMillis);
            if (callback != null) {
                callback.onRepeat();
            }
        } else {
            animating = false;
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /**
     * The shown SVGADrawable; a view without one gets one on the stand-in timeline.
     */
    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            return (SVGADrawable) drawable;
        }
        SVGADrawable placeholder = new SVGADrawable(new SVGAVideoEntity(null));
        setImageDrawable(placeholder);
        return placeholder;
    }

    private static int clamp(int frame, int frames) {
        return Math.max(0, Math.min(frame, frames - 1));
    }

    @Override
    protected void onDetachedFromWindow() {
        // A view that leaves its window (e.g. a closed dialog) stops without reporting.
        handler.removeCallbacks(tick);
        animating = false;
        super.onDetachedFromWindow();
    }
}
