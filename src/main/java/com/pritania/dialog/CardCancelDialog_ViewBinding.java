/*
 * Looks up CardCancelDialog's four bound views by id in the source view and assigns them to its
 * fields. unbind nulls those fields and drops the target, so the binding no longer holds the
 * dialog's views once unbound.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class CardCancelDialog_ViewBinding implements Unbinder {
    private CardCancelDialog target;

    @UiThread
    public CardCancelDialog_ViewBinding(CardCancelDialog target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another class, and the quoted
        // field name is used in the message.
        target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a repeated unbind throw
        // rather than run again.
        CardCancelDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_good = null;
        target.tvCancel = null;
        target.tvOk = null;
        target.flAd = null;
    }
}
