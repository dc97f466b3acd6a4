/*
 * Sets a left compound drawable on a TextView from a resource id.
 */
package com.pritania.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small view helpers.
 */
public class ViewUtils {

    /**
     * Puts the drawable at its own size to the left of the text, replacing the other compound
     * drawables. A colour resource has no size, so it clears the left drawable.
     */
    public static void setDrawLeft(Context context, int drawableId, TextView textView) {
        if (context == null || textView == null) {
            return;
        }
        // An unknown resource id throws Resources.NotFoundException.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // Passing null for the other three sides removes any top, right or bottom drawable already
        // set.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
