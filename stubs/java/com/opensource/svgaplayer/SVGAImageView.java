// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: the view that plays an animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pritania.R;

/**
 * Plays an animation frame by frame on the main thread and reports each frame, each repeat and
 * the end to its {@link SVGACallback}. Without a video item it plays the stand-in timeline of
 * {@link SVGAVideoEntity}. The loop count is 1 unless set (0 = endless). A layout's app:source asset
 * is loaded by the view itself and, with app:autoPlay (the default), played once loaded.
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

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageView);
        String source = a.getString(R.styleable.SVGAImageView_source);
        boolean autoPlay = a.getBoolean(R.styleable.SVGAImageView_autoPlay, true);
        a.recycle();
        if (source != null) {
            new SVGAParser(context).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    setVideoItem(videoItem);
                    if (autoPlay) {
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
        currentFrame = clamp(frame, svgaDrawable().getVideoItem().getFrames());
        if (callback != null) {
            callback.onPause();
        }
    }

    /**
     * Stops without any callback (the stand-in drawable shows nothing, so clear changes nothing).
     */
    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(tick);
        animating = false;
    }

    private void play(int fromFrame) {
        handler.removeCallbacks(tick);
        currentFrame = clamp(fromFrame, svgaDrawable().getVideoItem().getFrames());
        loopsDone = 0;
        animating = true;
        run++;
        handler.post(tick);
    }

    private void onTick() {
        if (!animating) {
            return;
        }
        SVGAVideoEntity videoItem = svgaDrawable().getVideoItem();
        int frames = videoItem.getFrames();
        currentFrame = clamp(currentFrame, frames);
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
        SVGADrawable placeholder = new SVGADrawable(new SVGAVideoEntity());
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
