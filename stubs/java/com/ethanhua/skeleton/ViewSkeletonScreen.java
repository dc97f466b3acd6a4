// Stand-in for the Skeleton loading-placeholder library (com.ethanhua.skeleton), which is not
// served here: a placeholder layout swapped in for a view.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps the target view for the inflated placeholder layout at the same position, with the same
 * layout params and id (so sibling constraints still hold), and swaps it back on hide(). A target
 * without a parent is left alone. Shimmer is accepted but not animated.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final int layoutRes;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        this.actualView = builder.view;
        this.layoutRes = builder.layoutRes;
    }

    public void show() {
        if (skeletonView != null || actualView == null || layoutRes == 0) {
            return;
        }
        if (!(actualView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) actualView.getParent();
        View placeholder = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
        int index = parent.indexOfChild(actualView);
        ViewGroup.LayoutParams params = actualView.getLayoutParams();
        int id = actualView.getId();
        parent.removeView(actualView);
        // The id moves to the placeholder while it is shown, so layout rules that name the target
        // apply to it; the target gets it back on hide().
        actualView.setId(View.NO_ID);
        placeholder.setId(id);
        if (params != null) {
            parent.addView(placeholder, index, params);
        } else {
            parent.addView(placeholder, index);
        }
        skeletonView = placeholder;
    }

    @Override
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        View placeholder = skeletonView;
        skeletonView = null;
        if (!(placeholder.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        int index = parent.indexOfChild(placeholder);
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        int id = placeholder.getId();
        parent.removeView(placeholder);
        placeholder.setId(View.NO_ID);
        actualView.setId(id);
        if (params != null) {
            parent.addView(actualView, index, params);
        } else {
            parent.addView(actualView, index);
        }
    }

    /**
     * Collects the target and the placeholder layout (the shimmer flag is ignored).
     */
    public static class Builder {
        private final View view;
        private int layoutRes;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int skeletonLayoutResID) {
            this.layoutRes = skeletonLayoutResID;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
