// Stand-in for the Skeleton loading-placeholder library (com.ethanhua.skeleton), which is not
// served here: entry point.
package com.ethanhua.skeleton;

import android.view.View;

/**
 * Skeleton.bind(view).load(layout).show() puts the layout in the view's place until hide().
 */
public class Skeleton {

    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
