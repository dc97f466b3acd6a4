/*
 * Converts density-independent pixels to whole pixels by scaling with the display density and
 * rounding.
 */
package com.pritania.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to px conversion, rounded to the nearest pixel.
 */
public class DpAndPx {

    /**
     * Uses the system display density, for callers without a context.
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
