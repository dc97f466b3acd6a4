/*
 * Assigns BaoXiangDialog's rlOk and flAd fields from views found by id in the source view, and
 * clears them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class BaoXiangDialog_ViewBinding implements Unbinder {
    private BaoXiangDialog target;

    @UiThread
    public BaoXiangDialog_ViewBinding(BaoXiangDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another class; the
        // quoted field name appears in that error.
        target.rlOk = Utils.findRequiredViewAsType(source, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaoXiangDialog target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlOk = null;
        target.flAd = null;
    }
}
