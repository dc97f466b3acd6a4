/*
 * Stores the rule text view, confirm button and ad container found in the source view into a
 * RuleTipDialog, and nulls them on unbind. The constructor fills all three fields.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class RuleTipDialog_ViewBinding implements Unbinder {
    private RuleTipDialog target;

    public RuleTipDialog_ViewBinding(RuleTipDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class; the quoted text
        // names the field.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        RuleTipDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind throw instead of clearing twice.
        this.target = null;

        target.tv_content = null;
        target.btn_confirm = null;
        target.flAd = null;
    }
}
