/*
 * Binds four required views from the source view into a RankingUseRushCardDialog's fields and
 * clears them on unbind. The constructor sets every field before the dialog's initLayout can use
 * them.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class RankingUseRushCardDialog_ViewBinding implements Unbinder {
    private RankingUseRushCardDialog target;

    public RankingUseRushCardDialog_ViewBinding(RankingUseRushCardDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the quoted field.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_ranking_use_rush_card_confirm, "field 'tvConfirm'", TextView.class);
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_ranking_use_rush_card_exit, "field 'tvExit'", TextView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RankingUseRushCardDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled first so a second unbind throws "Bindings already cleared." and
        // clears nothing.
        this.target = null;

        target.tvConfirm = null;
        target.tvExit = null;
        target.flAd = null;
        target.rlConfirm = null;
    }
}
