/*
 * Binds WarnRankingStrongDialog's six views by id from the inflated layout onto its fields and
 * sets them back to null on unbind. The dialog's code relies on these fields being filled before
 * it runs, and each lookup throws if its view is absent.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class WarnRankingStrongDialog_ViewBinding implements Unbinder {

    private WarnRankingStrongDialog target;

    public WarnRankingStrongDialog_ViewBinding(WarnRankingStrongDialog target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call throws if the id is missing or its view has a different
        // type, so every field is non-null once the constructor returns.
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivCancel'", ImageView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WarnRankingStrongDialog target = this.target;
        // A repeated unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the dialog reference and each view field lets the views be released after
        // unbind.
        this.target = null;
        target.ivCancel = null;
        target.ivTitle = null;
        target.tvName = null;
        target.tvConfirm = null;
        target.ivProduct = null;
        target.flAd = null;
    }
}
