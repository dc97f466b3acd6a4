/*
 * Mutable settings for a Guide, set through chained setters that each return this. createGuide
 * hands the builder itself to the new Guide, which reads these package-private fields directly.
 */
package com.pritania.widget.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a {@link Guide}: the view to highlight, the mask colour and alpha, the
 * corner and padding of the highlight (dp), the components shown beside it and whether a tap on
 * the mask closes it (the default).
 */
public class GuideBuilder {

    View targetView;
    /**
     * Defaults are a black mask at alpha 255, fully opaque. Corner and padding start at 0, so the
     * hole is exactly the target's bounds with square corners.
     */
    int fullingColorId = android.R.color.black;
    int alpha = 255;
    int highTargetCorner;
    int highTargetPadding;
    boolean autoDismiss = true;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener onVisibilityChangedListener;

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * @param fullingColorId colour resource of the mask
     */
    public GuideBuilder setFullingColorId(int fullingColorId) {
        this.fullingColorId = fullingColorId;
        return this;
    }

    /**
     * @param alpha mask alpha, 0 (clear) to 255 (opaque)
     */
    public GuideBuilder setAlpha(int alpha) {
        // Clamped so the value stays a valid colour alpha: 300 becomes 255 and -5 becomes 0.
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.highTargetPadding = padding;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        // A null component is dropped, so show never calls getView on null.
        if (component != null) {
            components.add(component);
        }
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
