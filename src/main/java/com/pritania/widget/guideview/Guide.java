/*
 * Shows a guide overlay: show builds a MaskView, adds every component's view to it, and puts it
 * over the activity's decor view; dismiss takes it away. The mask dims the window, leaves a hole
 * around config.targetView, and lays each component out above that hole. Only the component list
 * is copied here; every other setting is read from the builder when it is used, so later changes
 * to that builder reach this guide too. After dismiss, show can run again and builds a new mask.
 */
package com.pritania.widget.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-time guide over the whole window: a translucent mask with a rounded hole around the target
 * view, plus the components placed above it. Made by {@link GuideBuilder#createGuide()}.
 */
public class Guide {

    private final GuideBuilder config;
    private final List<Component> components;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
        // The copy keeps components added to the builder after createGuide out of this guide.
        this.components = new ArrayList<>(config.components);
    }

    /**
     * Adds the mask to the activity's window. Does nothing when the activity is gone or the guide
     * is already showing.
     */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing() || maskView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        MaskView mask = new MaskView(activity);
        // setMaskColor replaces the colour resource's own alpha with config.alpha.
        mask.setMaskColor(ContextCompat.getColor(activity, config.fullingColorId), config.alpha);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : components) {
            View view = component.getView(inflater);
            if (view != null) {
                mask.addView(view, new ComponentLayoutParams(component));
            }
        }
        // The field is set before the mask goes into the window, so any later show returns early.
        maskView = mask;
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.onVisibilityChangedListener != null) {
            // onShown comes after the mask is added but before its first layout pass, so the hole
            // and the components are not placed yet.
            config.onVisibilityChangedListener.onShown();
        }
    }

    /**
     * Removes the mask and reports onDismiss once; later calls do nothing.
     */
    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        // Clearing the field makes repeated dismiss calls return at once and lets show run again.
        maskView = null;
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onDismiss();
        }
    }

    /**
     * Draws the mask with the highlight hole and lays the components out around the target.
     */
    private class MaskView extends ViewGroup {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF targetRect = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
        }

        void setMaskColor(int color, int alpha) {
            maskPaint.setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            // AT_MOST lets each component wrap its content without exceeding the window; the
            // WRAP_CONTENT sizes in its layout params are not consulted here.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidthSpec, childHeightSpec);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // The target's position is read again on each layout pass, since window locations only
            // hold once views are laid out.
            updateTargetRect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ComponentLayoutParams lp = (ComponentLayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                // Every component sits above the target, centred on it (ANCHOR_TOP, FIT_CENTER).
                float left = targetRect.centerX() - w / 2f;
                float top = targetRect.top - h;
                // Offsets are in dp. With a target centred at x 540 and a component 400 px wide,
                // left is 340; an xOffset of 10 at density 3 then moves it 30 px right.
                int x = Math.round(left + lp.xOffset * density);
                int y = Math.round(top + lp.yOffset * density);
                child.layout(x, y, x + w, y + h);
            }
        }

        /**
         * The target's bounds in this view's coordinates, grown by the highlight padding.
         */
        private void updateTargetRect() {
            View target = config.targetView;
            if (target == null) {
                targetRect.setEmpty();
                return;
            }
            // Both locations are window coordinates, so subtracting the mask's own gives the
            // target's place inside the mask. With the target at (100, 500), the mask at (0, 0)
            // and 4 dp of padding at density 2, the hole spans (92, 492) to (108 + width, 508 +
            // height).
            int[] targetLocation = new int[2];
            int[] selfLocation = new int[2];
            target.getLocationInWindow(targetLocation);
            getLocationInWindow(selfLocation);
            float padding = config.highTargetPadding * density;
            float left = targetLocation[0] - selfLocation[0];
            float top = targetLocation[1] - selfLocation[1];
            targetRect.set(left - padding, top - padding,
                    left + target.getWidth() + padding, top + target.getHeight() + padding);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // CLEAR erases only inside this offscreen layer, so the hole shows the window beneath
            // it. Restoring the layer then composites the dimmed mask onto the canvas.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            if (config.targetView != null) {
                float corner = config.highTargetCorner * density;
                canvas.drawRoundRect(targetRect, corner, corner, holePaint);
            }
            canvas.restoreToCount(layer);
            // Children are drawn after the mask, so components are never dimmed or cut by the
            // hole.
            super.dispatchDraw(canvas);
        }

        /**
         * Every touch that no component takes stays on the mask; with auto dismiss a tap closes the
         * guide.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && config.autoDismiss) {
                // Calls the outer Guide's dismiss, which also clears maskView.
                dismiss();
            }
            return true;
        }

        @Override
        protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
            // Only ComponentLayoutParams count as this group's own, which matches the cast in
            // onLayout.
            return p instanceof ComponentLayoutParams;
        }
    }

    /**
     * Carries a component's placement to the mask's layout pass.
     */
    private static class ComponentLayoutParams extends ViewGroup.LayoutParams {
        final int xOffset;
        final int yOffset;

        ComponentLayoutParams(Component component) {
            // Offsets are read once, when show adds the component.
            super(WRAP_CONTENT, WRAP_CONTENT);
            xOffset = component.getXOffset();
            yOffset = component.getYOffset();
        }
    }
}
