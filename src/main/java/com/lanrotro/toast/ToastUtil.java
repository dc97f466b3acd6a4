/*
 * Builds text toasts from static state that is set up front: init supplies the application
 * context, and setStyle supplies an optional custom look. Every show variant ends in show(text,
 * center, duration), which moves the work to the main thread. There showNow cancels the previous
 * toast, makes a new one and records it in sToast. It uses a styled TextView from createView when
 * a style is set, and the system view otherwise.
 */
package com.lanrotro.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrotro.toast.style.BlackToastStyle;

/**
 * Short text toasts in the style set by setStyle. May be called from any thread: the toast is
 * shown on the main thread, and a new one replaces the one still on screen. Empty text shows
 * nothing.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so requests posted from worker threads run where toasts may be
     * created.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static BlackToastStyle sStyle;
    /**
     * The last toast shown. showNow is reached only on the main thread, so this field is read and
     * replaced from one thread.
     */
    private static Toast sToast;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setStyle(BlackToastStyle style) {
        sStyle = style;
    }

    /**
     * Near the bottom of the screen.
     */
    public static void show(CharSequence text) {
        show(text, false, Toast.LENGTH_SHORT);
    }

    public static void showAtCenter(CharSequence text) {
        show(text, true, Toast.LENGTH_SHORT);
    }

    /**
     * The hint shown when a reward video starts; centred and kept a little longer.
     */
    public static void showWatchAd(CharSequence text) {
        show(text, true, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, boolean center, int duration) {
        // Before init there is no context to build a toast from, so the call is dropped without
        // any message.
        if (sApplication == null || TextUtils.isEmpty(text)) {
            return;
        }
        // On the main thread the toast shows at once; from any other thread it is posted and shows
        // later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text, center, duration);
        } else {
            HANDLER.post(() -> showNow(text, center, duration));
        }
    }

    private static void showNow(CharSequence text, boolean center, int duration) {
        // Cancelling first means fast repeated calls do not queue up: only the newest text stays
        // on screen.
        if (sToast != null) {
            sToast.cancel();
        }
        Toast toast = Toast.makeText(sApplication, text, duration);
        if (sStyle != null) {
            toast.setView(createView(text));
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                // The offset from the style is in dp and is converted here; for example,
                // getYOffset 100 on a density-2 screen lifts the toast 200 px above the bottom
                // edge.
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dp(sStyle.getYOffset()));
            }
        } else if (center) {
            // With no style the system view is kept, and only a centred request changes the
            // gravity. Bottom toasts keep the system position.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        sToast = toast;
        toast.show();
    }

    private static TextView createView(CharSequence text) {
        TextView textView = new TextView(sApplication);
        textView.setText(text);
        textView.setTextColor(sStyle.getTextColor());
        // The text size stays in sp so it follows the user's font scale, while padding and corner
        // radius go through dp().
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sStyle.getTextSize());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(sStyle.getPaddingHorizontal()), dp(sStyle.getPaddingVertical()),
                dp(sStyle.getPaddingHorizontal()), dp(sStyle.getPaddingVertical()));
        GradientDrawable background = new GradientDrawable();
        background.setColor(sStyle.getBackgroundColor());
        background.setCornerRadius(dp(sStyle.getCornerRadius()));
        textView.setBackground(background);
        return textView;
    }

    /**
     * Truncates rather than rounds: 12 dp at density 1.5 gives 18 px, and 12.5 dp at density 1
     * gives 12 px. It needs sApplication, which show has already checked.
     */
    private static int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                sApplication.getResources().getDisplayMetrics());
    }
}
