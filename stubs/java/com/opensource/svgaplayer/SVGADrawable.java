// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: the drawable an SVGAImageView shows.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;

/**
 * Shows an animation. The stand-in draws no vector frames: only the dynamic images, each filling
 * the bounds, and the dynamic texts over them, centred, so the rewards put into the slots show.
 */
public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem != null ? videoItem : new SVGAVideoEntity();
        this.dynamicItem = dynamicItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        for (Bitmap image : dynamicItem.images) {
            canvas.drawBitmap(image, null, bounds, null);
        }
        for (StaticLayout text : dynamicItem.texts) {
            canvas.save();
            canvas.translate(bounds.exactCenterX() - text.getWidth() / 2f, bounds.exactCenterY() - text.getHeight() / 2f);
            text.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
