/*
 * Picks a view from the activity and hands it to Util.hintKeyBoards.
 */
package com.pritania.util;

import android.app.Activity;
import android.view.View;

/**
 * Soft keyboard helpers.
 */
public class SoftKeyboardUtil {

    /**
     * Hides the keyboard of the activity's focused view (or its window when nothing has focus).
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // The decor view is used when nothing has focus, so the helper always receives a non-null
        // view.
        Util.hintKeyBoards(view != null ? view : activity.getWindow().getDecorView());
    }
}
