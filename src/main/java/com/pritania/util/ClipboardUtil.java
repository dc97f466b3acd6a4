/*
 * One method that empties the primary clip, choosing the call by Android version.
 */
package com.pritania.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

/**
 * Clipboard helpers.
 */
public class ClipboardUtil {

    /**
     * Empties the clipboard, so copied help text is not read a second time.
     */
    public static void clearClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return;
        }
        // clearPrimaryClip exists only from API 28 (P). Older versions get an empty plain-text
        // clip instead, which leaves an empty string rather than no clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.clearPrimaryClip();
        } else {
            manager.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }
}
