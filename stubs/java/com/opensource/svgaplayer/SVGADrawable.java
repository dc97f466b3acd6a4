// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: the drawable an SVGAImageView shows.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Shows an animation. The stand-in draws no vector frames: only the dynamic images, each filling
 * the bounds, and the dynamic texts over them, so the rewards put into the slots show.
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
        // Each text on one line, in its own row of the bounds, shrunk to fit it (the real player fits it to its slot).
        int rows = dynamicItem.texts.size();
        for (int i = 0; i < rows; i++) {
            CharSequence line = dynamicItem.texts.get(i).getText();
            TextPaint paint = dynamicItem.texts.get(i).getPaint();
            int width = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(line, paint)));
            StaticLayout fitted = StaticLayout.Builder.obtain(line, 0, line.length(), paint, width).build();
            float rowHeight = bounds.height() / (float) rows;
            float scale = Math.min(1f, Math.min(bounds.width() / (float) width, rowHeight / fitted.getHeight()));
            canvas.save();
            canvas.translate(bounds.exactCenterX() - width * scale / 2, bounds.top + rowHeight * (i + 0.5f) - fitted.getHeight() * scale / 2);
            canvas.scale(scale, scale);
            fitted.draw(canvas);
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
