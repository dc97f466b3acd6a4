/*
 * assistActivity attaches one instance to the first child of the content frame and stores it as a
 * view tag, so a second call finds the tag and stops. The instance listens for global layouts. On
 * each pass it reads the window's visible frame. When that height has changed and is positive, it
 * sets the height on the child and asks for a new layout.
 */
package com.pritania.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Works around Android issue 54971: on devices whose navigation bar can be shown and hidden, the
 * content of the window keeps its old height and ends up under the bar (or leaves a gap). The
 * activity's content view is kept at the height of the window's visible frame, measured again on
 * every layout pass.
 */
public class AndroidBug54971Workaround {

    private final View mChildOfContent;
    /**
     * The last height applied. It starts at 0, so the first positive measurement is always
     * applied.
     */
    private int usableHeightPrevious;

    /**
     * Applying it again to the same activity has no further effect.
     */
    public static void assistActivity(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View child = content.getChildAt(0);
        if (child.getTag(com.pritania.R.id.android_bug_54971_workaround) != null) {
            return;
        }
        child.setTag(com.pritania.R.id.android_bug_54971_workaround, new AndroidBug54971Workaround(child));
    }

    private AndroidBug54971Workaround(View childOfContent) {
        mChildOfContent = childOfContent;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skipping unchanged heights matters: requestLayout causes another layout pass, which
        // would otherwise set the same height again and again.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
            params.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
