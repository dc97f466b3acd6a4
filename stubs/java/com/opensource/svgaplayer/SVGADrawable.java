// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which is not served
// here: the drawable an SVGAImageView shows.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;

/**
 * Shows an animation. The stand-in renderer draws no vector frames: it draws the first dynamic
 * image fitted into its bounds and the dynamic texts centred over it, or nothing when cleared.
 */
public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int currentFrame;
    private boolean cleared;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem != null ? videoItem : new SVGAVideoEntity(null);
        this.dynamicItem = dynamicItem != null ? dynamicItem : new SVGADynamicEntity();
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public SVGADynamicEntity getDynamicItem() {
        return dynamicItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    void setCurrentFrame(int currentFrame) {
        if (this.currentFrame != currentFrame) {
            this.currentFrame = currentFrame;
            invalidateSelf();
        }
    }

    public boolean getCleared() {
        return cleared;
    }

    void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared) {
            return;
        }
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        for (Bitmap bitmap : dynamicItem.getDynamicImages().values()) {
            if (bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                continue;
            }
            float scale = Math.min(bounds.width() / (float) bitmap.getWidth(),
                    bounds.height() / (float) bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            RectF dst = new RectF(bounds.centerX() - w / 2f, bounds.centerY() - h / 2f,
                    bounds.centerX() + w / 2f, bounds.centerY() + h / 2f);
            canvas.drawBitmap(bitmap, null, dst, paint);
            break;
        }
        float top = bounds.centerY();
        for (StaticLayout text : dynamicItem.getDynamicTexts().values()) {
            int save = canvas.save();
            canvas.translate(bounds.centerX() - text.getWidth() / 2f, top);
            text.draw(canvas);
            canvas.restoreToCount(save);
            top += text.getHeight();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
