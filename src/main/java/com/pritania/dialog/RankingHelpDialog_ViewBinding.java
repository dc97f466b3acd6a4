/*
 * Connects RankingHelpDialog's view fields to the views inside its inflated layout, following
 * Butterknife's Unbinder contract. The constructor fills all five fields from the source view.
 * Unbind clears them and drops the target, so the dialog's view references do not outlive the
 * binding.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class RankingHelpDialog_ViewBinding implements Unbinder {
  private RankingHelpDialog target;

  public RankingHelpDialog_ViewBinding(RankingHelpDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source view or the view has another type.
    // The layout must therefore contain all five views.
    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civ_ranking_help_icon, "field 'civIcon'", ImageView.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_ranking_help_alert, "field 'tvAlert'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_ranking_help_confirm, "field 'tvConfirm'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RankingHelpDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same set that the constructor filled, so no bound view
    // reference is left behind.
    target.civIcon = null;
    target.tvAlert = null;
    target.tvConfirm = null;
    target.ivClose = null;
    target.flAd = null;
  }
}
