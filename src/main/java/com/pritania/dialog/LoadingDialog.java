/*
 * A thin Dialog subclass that guards show and cancel and sets its content from dialog_loading on
 * first show. No state is kept beyond the context, which is used only for the check in show.
 */
package com.pritania.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.pritania.R;

/**
 * Modal "loading" spinner shown while a request runs; callers show() it before the request and
 * cancel() it in every result path. Touching outside does not close it. It is shown only while its
 * activity is alive, and cancel() on a dialog that is not showing does nothing, so a reply that
 * arrives after the screen has closed is harmless.
 */
public class LoadingDialog extends Dialog {

    private final Context mContext;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        // Only outside touches are blocked. The dialog stays cancelable, so Back still closes it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }

    @Override
    public void show() {
        // A context that is not an Activity skips this check and is always shown. Showing a window
        // for a finishing or destroyed activity can fail with a bad window token.
        if (mContext instanceof Activity
                && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
            return;
        }
        super.show();
    }

    @Override
    public void cancel() {
        if (isShowing()) {
            super.cancel();
        }
    }
}
