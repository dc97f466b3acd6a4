/*
 * Image view that clips its drawing to a rectangle with equal rounded corners, rebuilt from the
 * view's current size on every draw.
 */
package com.pritania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritania.util.DpAndPx;

public class ImageViewCorner26s extends AppCompatImageView {

    /**
     * Eight entries, an x and y radius for each corner clockwise from top-left, as
     * Path.addRoundRect expects; all eight are equal, so every corner is a circular arc.
     */
    private float[] rids = new float[]{DpAndPx.dip2px(26.0f), DpAndPx.dip2px(26.0f), DpAndPx.dip2px(26.0f), DpAndPx.dip2px(26.0f), DpAndPx.dip2px(26.0f), DpAndPx.dip2px(26.0f), DpAndPx.dip2px(26.0f), DpAndPx.dip2px(26.0f)};

    public ImageViewCorner26s(Context context) {
        super(context);
    }

    public ImageViewCorner26s(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewCorner26s(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        RectF rectF = new RectF(0, 0, w, h);
        path.addRoundRect(rectF, rids, Path.Direction.CW);
        // The clip must be set before super.onDraw, since only drawing issued after clipPath is
        // limited to the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);//不要忘记这个
    }

}
