/*
 * Finds the ad container and two text views by id in the source view, stores them in a
 * RankingUseRushCardRemindDialog, and clears them on unbind. The constructor must run before the
 * dialog uses these fields.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class RankingUseRushCardRemindDialog_ViewBinding implements Unbinder {
    private RankingUseRushCardRemindDialog target;

    public RankingUseRushCardRemindDialog_ViewBinding(RankingUseRushCardRemindDialog target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or has another type; the quoted text names the
        // field.
        target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_ranking_rush_remind_content, "field 'tvContent'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_ranking_rush_remind_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        RankingUseRushCardRemindDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before clearing means a repeated unbind fails at the check above.
        this.target = null;

        target.flAd = null;
        target.tvContent = null;
        target.tvConfirm = null;
    }
}
