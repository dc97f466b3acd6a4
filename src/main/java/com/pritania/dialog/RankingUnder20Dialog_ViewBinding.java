/*
 * Connects a RankingUnder20Dialog to its layout by finding four required child views in the given
 * source view and storing them in the dialog's fields, and clears those fields again on unbind.
 * The constructor fills every field at once, so the dialog can use them right after binding.
 * Calling unbind a second time throws.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class RankingUnder20Dialog_ViewBinding implements Unbinder {
    private RankingUnder20Dialog target;

    public RankingUnder20Dialog_ViewBinding(RankingUnder20Dialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field \'ivClose\'", ImageView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field \'flAd\'", FrameLayout.class);
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field \'rlConfirm\'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field \'tvContent\'", TextView.class);
    }

    @Override
    public void unbind() {
        RankingUnder20Dialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields are cleared, so any later unbind hits the check
        // above and fails.
        this.target = null;

        target.ivClose = null;
        target.flAd = null;
        target.rlConfirm = null;
        target.tvContent = null;
    }
}
